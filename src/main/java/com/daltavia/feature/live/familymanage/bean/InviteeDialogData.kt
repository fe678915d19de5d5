/*
 * Push data of the dialog that asks the invitee to accept or refuse a family invite: the family
 * that sent it.
 */
package com.daltavia.feature.live.familymanage.bean

import java.io.Serializable

class InviteeDialogData : Serializable {
    var send_family_id: String? = null
}
