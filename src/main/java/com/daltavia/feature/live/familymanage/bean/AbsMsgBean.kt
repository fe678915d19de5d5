/*
 * Base of the family-union IM messages: the message type that picks how the rest is read
 * (FAMILY_UNION_INVITE_POPUP, FAMILY_UNION_INVITE_REPLY_POPUP, FAMILY_UNION_INVITE_FINISH,
 * FAMILY_UNION_INVITE_POPUP_REDPACK).
 */
package com.daltavia.feature.live.familymanage.bean

import java.io.Serializable

open class AbsMsgBean : Serializable {
    var msgType: String? = null
}
