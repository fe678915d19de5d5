/*
 * The last avatar review result pushed to the member, kept until a me page or the main screen
 * handles it. Audit.avatar > 0 means approved, < 0 refused; a refusal is told in a dialog.
 */
package com.daltavia.ui.me.bean

import java.io.Serializable

object AuditAvatarResult {
    class Audit(var avatar: Int = 0) : Serializable

    @JvmStatic
    var audit: Audit? = null

    /** The refusal dialog is due for a refused avatar while the page that asks is in front. */
    @JvmStatic
    fun isShowRefuseDialog(audit: Audit?, isResume: Boolean): Boolean = isResume && audit != null && audit.avatar < 0

    /** Tells the member the avatar was refused; the result counts as handled once shown. */
    @JvmStatic
    fun showAvatarRefuseDialog(context: android.content.Context?, audit: Audit?) {
        context ?: return
        android.app.AlertDialog.Builder(context)
            .setMessage("头像审核未通过，请重新上传")
            .setPositiveButton("知道了", null)
            .show()
        if (this.audit === audit) this.audit = null
    }
}
