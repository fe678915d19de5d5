/*
 * The last avatar review result pushed to the member, kept until a me page or the main screen
 * handles it. Audit.avatar > 0 means approved, < 0 refused.
 */
package com.daltavia.ui.me.bean

import java.io.Serializable

object AuditAvatarResult {
    class Audit(var avatar: Int = 0) : Serializable

    @JvmStatic
    var audit: Audit? = null
}
