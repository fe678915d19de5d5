/*
 * The friends' conversation list: ConversationItem is one row as the list shows it (the other
 * side's name, avatar and nameplate, the last message, its date and the unread badge), with the
 * conversation it was made from.
 */
package com.daltavia.ui.live.video.adapter

import android.view.View
import com.daltavia.ui.message.bean.v2.V2ConversationBeanAdapter

class ConversationAdapter {

    class ConversationItem {
        var nickname: String? = null
        var avatarUrl: String? = null
        var updatedAt: String? = null
        var lastMsg: String? = null
        var unreadCount: String? = null
        var unreadVisibility: Int = View.INVISIBLE
        var nameplate: String? = null
        var conversationAdapter: V2ConversationBeanAdapter? = null
    }
}
