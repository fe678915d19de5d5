/*
 * Offered when the member leaves the app: share the app, or exit.
 */
package com.daltavia.ui.share

import android.app.AlertDialog
import android.content.Context

class ExitShareDialog(context: Context) {
    interface OnShareClickListener {
        fun onExitClick()
    }

    private var listener: OnShareClickListener? = null

    /**
     * The share button has no handler, so a tap only dismisses the dialog. Exit dismisses and then
     * calls the listener, if one is set.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle("分享给好友")
        .setPositiveButton("分享", null)
        .setNegativeButton("退出") { _, _ -> listener?.onExitClick() }
        .create()

    /**
     * This replaces any earlier listener. With none set, exit only closes the dialog.
     */
    fun setOnClickLisenter(l: OnShareClickListener) {
        listener = l
    }

    val isShowing: Boolean get() = dialog.isShowing

    fun show() {
        dialog.show()
    }
}
