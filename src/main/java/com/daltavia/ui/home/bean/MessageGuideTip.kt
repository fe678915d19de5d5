/*
 * The server's hint for the message tab: home == 1 shows the home_text tip on the main screen;
 * recom_seconds is how long (s) until the next auto-invite poll.
 */
package com.daltavia.ui.home.bean

import java.io.Serializable

class MessageGuideTip : Serializable {
    var home: Int? = null
    var home_text: String? = null
    var recom_seconds: Int? = null
    /** 1 when the chat guide tip is switched on. */
    var chat: Int? = null
    /** Whether the member is in the chat-avatar test; the conversation list stores it. */
    var is_test_chat_avatar: Boolean? = null
}
