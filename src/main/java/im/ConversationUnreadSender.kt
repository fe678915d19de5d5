/*
 * The unread counts over the message database's conversation table (the one the message tab lists):
 * the message flow is the total unread count, taken when a collector starts and again each time send
 * asks for a recount (onDone runs after the new count is out); the unread flow is the unread count of
 * the "notification" conversations (reply notifications), following the table as it changes.
 */
package im

import app.dbmonitor.AppDatabaseHolder
import com.obrovan.data.message.bean.UnreadCountRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationUnreadSender : UnreadSender {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val counts = MutableSharedFlow<Int>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun getMessageFlow(): Flow<Int> = counts.onSubscription { emit(unreadTotal()) }

    override fun getUnreadFlow(): Flow<Int>? =
        AppDatabaseHolder.getDatabase().conversationDao().getUnreadCounts()
            ?.map { it?.get("notification") ?: 0 }
            ?.flowOn(Dispatchers.IO)

    override fun send(request: UnreadCountRequest, tag: String) {
        ImLogger.get().i("UnreadSender", "send :: tag = $tag, cursor = ${request.cursor}, session = ${request.sessionId}")
        scope.launch {
            counts.emit(unreadTotal())
            request.onDone?.invoke()
        }
    }

    private suspend fun unreadTotal(): Int =
        withContext(Dispatchers.IO) { AppDatabaseHolder.getDatabase().conversationDao().getUnreadTotal() }
}
