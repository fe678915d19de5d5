/*
 * The conversation that an open chat screen shows, as its repository hands it to the title bar and
 * the message list.
 */
package com.daltavia.ui.message.detail.viewmodel

import conversation.Conversation

class ConversationUIBean {
    var mConversation: Conversation? = null

    val conversationId: String? get() = mConversation?.conversationId
}
