/*
 * The chat area of a room page (tag "ChatMsgFragment" in the page's chat container). The room page
 * hands it a ChatMsgModel each time room data arrives (setChatMsgModel); the area keeps the latest
 * model and shows the room's pinned notices, one line each.
 */
package com.obrovan.core.liveroom.ui.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel

class ChatMsgFragment : Fragment() {

    /** The model of the last room data; null until the room page sets one. */
    var chatMsgModel: ChatMsgModel? = null
        private set

    private var noticeList: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            noticeList = this
            showNotices()
        }

    override fun onDestroyView() {
        noticeList = null
        super.onDestroyView()
    }

    /** Each call replaces the model; the notices shown follow the new one. */
    fun setChatMsgModel(model: ChatMsgModel) {
        chatMsgModel = model
        showNotices()
    }

    private fun showNotices() {
        val list = noticeList ?: return
        list.removeAllViews()
        chatMsgModel?.noticeList?.filter { !it.isNullOrEmpty() }?.forEach { notice ->
            list.addView(TextView(list.context).apply { text = notice })
        }
    }
}
