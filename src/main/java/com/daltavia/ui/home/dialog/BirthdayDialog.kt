/*
 * The birthday greeting of the home list (birthday pop-up of type 1): the server's greeting text
 * (content), closed by its button.
 */
package com.daltavia.ui.home.dialog

import android.app.AlertDialog
import android.content.Context
import com.daltavia.ui.home.bean.BirthdayFriendsBean

class BirthdayDialog(context: Context, bean: BirthdayFriendsBean) : AlertDialog(context) {
    init {
        setTitle("生日快乐")
        setMessage(bean.content ?: "")
        setButton(BUTTON_POSITIVE, "谢谢") { dialog, _ -> dialog.dismiss() }
    }
}
