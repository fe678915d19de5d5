/*
 * Shows the server's warnings to the member (a room's WARNING_MSG): one dialog at a time with the
 * warning's text and an OK button; a new warning replaces the one still shown.
 */
package warning

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import java.lang.ref.WeakReference

class WarningDialogManager private constructor() {
    private var dialog: WeakReference<AlertDialog>? = null

    fun showWarning(context: Context?, content: String?) {
        if (context == null || content.isNullOrEmpty() || (context as? Activity)?.isFinishing == true) return
        dialog?.get()?.takeIf { it.window?.decorView?.isAttachedToWindow == true }?.dismiss()
        dialog = WeakReference(AlertDialog.Builder(context).setTitle("警告").setMessage(content)
            .setPositiveButton("知道了", null).show())
    }

    companion object {
        private val instance = WarningDialogManager()

        @JvmStatic
        fun getInstance(): WarningDialogManager = instance
    }
}
