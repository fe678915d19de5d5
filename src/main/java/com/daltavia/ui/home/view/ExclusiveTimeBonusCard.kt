/*
 * The allowance card of kind 0 (getAllowanceCardInfo's card_type): the member got an exclusive
 * time bonus card. It shows the server's text (msg) once a day; the button closes it.
 */
package com.daltavia.ui.home.view

import android.app.AlertDialog
import android.content.Context
import com.daltavia.model.net.ApiResult

class ExclusiveTimeBonusCard(context: Context, result: ApiResult) : AlertDialog(context) {
    init {
        setTitle("专属时长卡")
        setMessage(result.msg ?: "")
        setButton(BUTTON_POSITIVE, "知道了") { dialog, _ -> dialog.dismiss() }
    }
}
