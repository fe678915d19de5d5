/*
 * The local message store as the report screen's message picker reads it: a message id resolved
 * to the conversation it belongs to (the stored conversation row).
 */
package repo

import app.dbmonitor.AppDatabaseHolder
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import conversation.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AliPayRepository {
    /** The conversation of message [msgId]; null when the message or its conversation is not stored. */
    suspend fun queryConversationUIBean(msgId: String?): ConversationUIBean? = withContext(Dispatchers.IO) {
        if (msgId.isNullOrEmpty()) return@withContext null
        val db = AppDatabaseHolder.getDatabase()
        val message = db.messageDao().getById(msgId) ?: return@withContext null
        val entity = db.conversationDao().getById(message.conversationId) ?: return@withContext null
        ConversationUIBean().apply { mConversation = Conversation(entity) }
    }
}
