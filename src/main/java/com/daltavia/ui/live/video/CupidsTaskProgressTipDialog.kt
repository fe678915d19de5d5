/*
 * Shows a matchmaker's progress in the cupid love task.
 */
package com.daltavia.ui.live.video

import android.app.AlertDialog
import android.content.Context

/**
 * Wraps a platform AlertDialog showing the given text and one OK button; callers show it, dismiss
 * it and check whether it is showing.
 */
class CupidsTaskProgressTipDialog(context: Context, text: String?) {
    /**
     * A null text shows an empty message, and OK only closes the dialog.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(text ?: "")
        .setPositiveButton(android.R.string.ok, null)
        .create()

    val isShowing: Boolean get() = dialog.isShowing

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
