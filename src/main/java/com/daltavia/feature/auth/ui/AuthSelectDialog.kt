/*
 * The choice of how a locked account proves who it is: the member's own real-name verification, or
 * the official (manual) verification. Each choice closes the dialog and runs its action.
 */
package com.daltavia.feature.auth.ui

import android.app.AlertDialog
import android.content.Context

class AuthSelectDialog(
    private val context: Context,
    private val onSelfAuth: () -> Unit,
    private val onOfficialAuth: () -> Unit
) {
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle("选择认证方式")
        .setItems(arrayOf("实名认证", "官方认证")) { dialog, which ->
            dialog.dismiss()
            if (which == 0) onSelfAuth() else onOfficialAuth()
        }
        .setNegativeButton("取消", null)
        .show()
}
