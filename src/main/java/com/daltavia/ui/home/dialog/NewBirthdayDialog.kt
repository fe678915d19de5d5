/*
 * The newer birthday greeting of the home list (birthday pop-up of type 2), closed by its button.
 */
package com.daltavia.ui.home.dialog

import android.app.AlertDialog
import android.content.Context

class NewBirthdayDialog(context: Context) : AlertDialog(context) {
    init {
        setTitle("生日快乐")
        setMessage("今天是你的生日，祝你生日快乐，早日遇见对的人")
        setButton(BUTTON_POSITIVE, "谢谢") { dialog, _ -> dialog.dismiss() }
    }
}
