/*
 * Offers the new version the version check found; reports show, cancel and dismiss to the caller.
 */
package com.daltavia.ui.update

import android.app.AlertDialog
import android.content.Context
import com.daltavia.model.config.AppVersions
import updatemode.UpdateMode

class AppUpdateDialog(
    val mode: UpdateMode,
    context: Context,
    val versions: AppVersions,
    force: Boolean,
    private val callback: UpdateCallback?
) {
    interface UpdateCallback {
        fun onDismiss()
        fun onCancel()
        fun onShow()
    }

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle("发现新版本")
        .setPositiveButton("更新", null)
        .apply { if (!force) setNegativeButton("取消") { _, _ -> callback?.onCancel() } }
        .setCancelable(!force)
        .create().also { d ->
            d.setOnShowListener { callback?.onShow() }
            d.setOnDismissListener { callback?.onDismiss() }
        }

    val isShowing: Boolean get() = dialog.isShowing

    fun show() {
        dialog.show()
    }
}
