/*
 * One row of the conversation list: the conversation, the activity it belongs to (activityId) and
 * whether that activity is running now (inActivity 1, else 0).
 */
package com.daltavia.ui.message.bean

import conversation.Conversation

data class ConversationUIBean(
    val mConversation: Conversation? = null,
    val activityId: String? = null,
    val inActivity: Int = 0
)
