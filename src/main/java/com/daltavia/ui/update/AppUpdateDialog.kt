/*
 * Offers the new version the version check found (its version and description); 更新 opens its
 * download address. Reports show, cancel and dismiss to the caller.
 */
package com.daltavia.ui.update

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.daltavia.model.config.AppVersions
import queue.runOnMainThread
import updatemode.UpdateMode

class AppUpdateDialog(
    val mode: UpdateMode,
    private val context: Context,
    val versions: AppVersions,
    private val force: Boolean,
    private val callback: UpdateCallback?
) {
    interface UpdateCallback {
        fun onDismiss()
        fun onCancel()
        fun onShow()
    }

    private var dialog: AlertDialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    /** A dialog lives on the main thread: shown there at once, or from the thread the version check answered on. */
    fun show() = runOnMainThread { (dialog ?: build().also { dialog = it }).show() }

    private fun build(): AlertDialog = AlertDialog.Builder(context)
        .setTitle("发现新版本" + (versions.version?.let { " $it" } ?: ""))
        .setMessage(versions.desc)
        .setPositiveButton("更新") { _, _ ->
            // The download address opens outside the app (browser or app store).
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(versions.url)))
        }
        .apply { if (!force) setNegativeButton("取消") { _, _ -> callback?.onCancel() } }
        .setCancelable(!force)
        .create().also { d ->
            d.setOnShowListener { callback?.onShow() }
            d.setOnDismissListener { callback?.onDismiss() }
        }
}
