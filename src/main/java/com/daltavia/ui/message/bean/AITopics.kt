/*
 * One suggested quick-message topic for a chat (from v3/chats/config/quick_msg_new).
 */
package com.daltavia.ui.message.bean

data class AITopics(
    var ai_tid: String? = null,
    var content: String? = null
)
