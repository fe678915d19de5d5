/*
 * Tells the member how many points a chat earned; one line of text and an OK button.
 */
package com.daltavia.ui.abtest.realGift.dialog

import android.app.AlertDialog
import android.content.Context

class ReceiveScoreDialog(context: Context) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    fun setTitleText(text: String): ReceiveScoreDialog {
        dialog.setTitle(text)
        return this
    }

    val isShowing: Boolean get() = dialog.isShowing

    fun show() {
        dialog.show()
    }
}
