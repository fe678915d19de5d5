/*
 * The chat's settings page, laid over the chat screen when its title bar avatar is tapped
 * (arguments guard, is_follow, is_black, from_message_dialog). It shows the relation with the
 * other member and opens the member's profile; back (or the back row) takes it off again.
 */
package com.daltavia.ui.message.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.route.JumpUtils
import message.conversation.MessageViewModel
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChatSettingFragment : ScopeFragment() {

    private val mViewModel: MessageViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = arguments
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        fun row(text: String, onClick: (() -> Unit)? = null) = TextView(context).apply {
            this.text = text
            setPadding(pad, pad, pad, pad)
            onClick?.let { click -> setOnClickListener { click() } }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            isClickable = true
            addView(row("返回") { parentFragmentManager.popBackStack() })
            addView(row(if (args?.getBoolean("is_follow") == true) "已关注" else "未关注"))
            if (args?.getBoolean("is_black") == true) addView(row("已拉黑"))
            addView(row("查看TA的资料") {
                val targetId = mViewModel.getTargetId()
                if (targetId.isNotEmpty()) JumpUtils.openMemberDetail(context, targetId, "conversation")
            })
        }
    }
}
