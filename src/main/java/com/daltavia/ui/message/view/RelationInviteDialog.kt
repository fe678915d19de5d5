/*
 * The bosom-friend (relation) invitation: who invites whom to which relation, and the gift that
 * comes with it. The conversation list opens it for an intimacy upgrade, the chat screen's relation
 * button for its details; a tap on the button closes it.
 */
package com.daltavia.ui.message.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.ui.me.bean.V2Member
import com.obrovan.data.message.bean.BosomFriendBean

class RelationInviteDialog(
    context: Context,
    val fromRoom: Boolean,
    val isInvitation: Boolean,
    val target: V2Member?,
    val bean: BosomFriendBean
) : Dialog(context) {

    /** The text the dialog shows. */
    val message: String
        get() {
            val name = target?.nickname ?: ""
            val relation = bean.category_name ?: ""
            val text = if (isInvitation) "$name 邀请你成为$relation" else "你邀请 $name 成为$relation"
            return if (bean.gift_name.isNullOrEmpty()) text else "$text（${bean.gift_name}）"
        }

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = message })
            addView(Button(context).apply {
                text = "知道了"
                setOnClickListener { dismiss() }
            })
        })
    }
}
