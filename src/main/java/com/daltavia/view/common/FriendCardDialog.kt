/*
 * Asks before a friend request in a chat: positive sends it (with a friend card or roses), negative
 * leads to the VIP centre, where friend cards come from. The Callback gets each button's tap; the
 * dialog then closes.
 */
package com.daltavia.view.common

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class FriendCardDialog(context: Context, private val callback: Callback?) : Dialog(context) {

    interface Callback {
        fun onNegativeBtnClick(dialog: FriendCardDialog)
        fun onPositiveBtnClick(dialog: FriendCardDialog)
    }

    init {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = "用好友卡或玫瑰向TA发出好友申请，开通会员可领取好友卡"
            gravity = Gravity.CENTER
        })
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(context).apply {
            text = "领取好友卡"
            setOnClickListener { dismiss(); callback?.onNegativeBtnClick(this@FriendCardDialog) }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(context).apply {
            text = "加好友"
            setOnClickListener { dismiss(); callback?.onPositiveBtnClick(this@FriendCardDialog) }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)
    }
}
