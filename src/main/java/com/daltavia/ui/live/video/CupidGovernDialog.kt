/*
 * The matchmakers' govern notice: shows the tip text from v3/cupids/govern_tip with one button;
 * when the dialog goes away the caller's callback runs.
 */
package com.daltavia.ui.live.video

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.daltavia.ui.live.video.bean.GovernTip
import me.daltavia.R

class CupidGovernDialog(context: Context, tip: GovernTip?, private val callback: () -> Unit) : AlertDialog(context) {

    init {
        setTitle(context.getString(R.string.cupid_govern_dialog_title))
        setMessage(tip?.content ?: "")
        setCancelable(false)
        setButton(BUTTON_POSITIVE, context.getString(R.string.cupid_govern_dialog_ok)) { dialog, _ -> dialog.dismiss() }
        setOnDismissListener { callback() }
    }
}
