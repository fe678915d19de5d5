/*
 * Tells the presenter of a private room the reward for bringing a new male member on mic: the
 * reward text and a button that closes it.
 */
package com.daltavia.ui.live.business.timerview

import android.app.AlertDialog
import android.content.Context

class NewMaleOnMicRewardDialog(private val text: String, private val context: Context) {

    fun show() {
        AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }
}
