/*
 * Asks the member to switch notifications on: an open button and a cancel button.
 */
package com.daltavia.ui.home.view

import android.app.AlertDialog
import android.content.Context

class OpenNotificationDialog(context: Context, private val callback: Callback) {
    interface Callback {
        fun onOpenClick()
        fun onCancelClick()
    }

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle("打开通知")
        .setMessage("打开通知，不错过消息")
        .setPositiveButton("去打开") { _, _ -> callback.onOpenClick() }
        .setNegativeButton("取消") { _, _ -> callback.onCancelClick() }
        .create()

    fun show() {
        dialog.show()
    }
}
