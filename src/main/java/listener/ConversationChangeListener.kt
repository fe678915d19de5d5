/*
 * Watches the messages the message cache hands out for the open chat's conversation: keeps the
 * conversation's id (set when the chat's conversation loads) and the time of the last message
 * that came in for it. Consumes nothing.
 */
package listener

import com.obrovan.data.message.db.table.MessageEntity
import interceptor.MessageInterceptor

class ConversationChangeListener : MessageInterceptor<MessageEntity?> {
    @Volatile
    var conversationId: String? = null
        private set

    @Volatile
    var lastMessageAt: Long = 0L
        private set

    fun setConversationId(id: String?) {
        conversationId = id
    }

    override fun intercept(message: MessageEntity?): Boolean {
        val id = conversationId
        if (message != null && id != null && id == message.conversationId) {
            lastMessageAt = message.createdAt.time
        }
        return false
    }
}
