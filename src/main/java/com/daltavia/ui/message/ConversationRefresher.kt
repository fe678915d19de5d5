/*
 * Reloads the conversation list (its first page) when the messages tab is opened again.
 */
package com.daltavia.ui.message

import com.daltavia.event.EventBusManager
import com.daltavia.ui.message.event.EventLoadOnePage

class ConversationRefresher private constructor() {
    fun refresh() {
        EventBusManager.post(EventLoadOnePage())
    }

    companion object {
        private val instance = ConversationRefresher()

        @JvmStatic
        fun getInstance(): ConversationRefresher = instance
    }
}
