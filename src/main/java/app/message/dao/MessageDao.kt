/*
 * Declares storage for chat messages, with two default helpers that fill the numeric created time
 * from its string form before writing.
 */
package app.message.dao

import androidx.paging.DataSource
import androidx.paging.PagingSource
import com.obrovan.data.message.db.table.MessageEntity

interface MessageDao {

    fun insert(msg: MessageEntity?)

    /**
     * 时间保存
     */
    fun saveMessageWithTime(msg: MessageEntity) {
        // created_at is read as a whole number. Null or non-numeric text such as 12a stores 0,
        // while 1700 stores 1700.
        msg.setCreated_at_long(msg.getCreated_at()?.toLongOrNull() ?: 0L)
        insert(msg)
    }

    fun updateLock(msg_lock: Int, msg_id: String)

    /** Writes [msg]'s lock state onto the stored message [msgId]. */
    fun updateLock(msg: MessageEntity, msgId: String) = updateLock(msg.msg_lock ?: 0, msgId)

    fun updateStatusIncome(msgId: String, status: Int?, income: Int?)

    /** SyncMsgBlockUseCase's spelling of updateStatusIncome (through getBlockStatusDao). */
    fun insertOrUpdate(msgId: String?, status: Int?, income: Int?) {
        if (msgId != null) updateStatusIncome(msgId, status, income)
    }

    fun updateAll(msg: List<@JvmSuppressWildcards MessageEntity?>?)

    fun saveMessagesWithTime(msg: List<MessageEntity?>) {
        // Null entries are skipped here but are still passed to updateAll.
        msg.forEach { message ->
            message?.let {
                it.setCreated_at_long(it.getCreated_at()?.toLongOrNull() ?: 0L)
            }
        }

        // Batches go through updateAll rather than insert, unlike the helper for a single message.
        updateAll(msg)
    }

    fun queryLatest(count: Int): List<MessageEntity>

    fun getById(id: String): MessageEntity?

    fun updateFlag(flag: Int, msg_id: String)

    fun updateContent(content: String, msg_id: String)

    fun queryByConversation(conId: String): List<MessageEntity>

    fun updateReward(msgId: String, reward: String)

    fun getStatus(msg_id: String): Int

    fun deleteById(msgId: String?)

    fun deleteByConversation(conversationId: String)

    fun pagedByConversation(conversationId: String): DataSource<Int, MessageEntity>

    /**
     * The conversation's messages, newest first, as a paging-3 source over pagedByConversation.
     */
    fun getMessagePagingSource(conversationId: String): PagingSource<Int, MessageEntity> =
        object : DataSource.Factory<Int, MessageEntity>() {
            override fun create(): DataSource<Int, MessageEntity> = pagedByConversation(conversationId)
        }.asPagingSourceFactory().invoke()

    fun getUnreadCount(): Int

    fun queryByConversationAndType(conId: String, metaType: String): List<MessageEntity>

    fun queryByUserSince(userId: String, metaType: String, startTime: Long): List<MessageEntity>

    fun queryRecent(count: Int): List<MessageEntity>

    fun getFailedCount(): Int

    fun deleteConversations(conversations: List<String>)

    fun getCount(): Int

    fun listIdsByConversation(conversationId: String): List<String>

    fun getMsgIds(conversationId: String): List<String> = listIdsByConversation(conversationId)

    /**
     * Writes the whole row again, its numeric created time filled first.
     */
    fun update(msg: MessageEntity)

    fun insertAll(list: List<MessageEntity?>)

    fun getLastByConversation(conversationId: String): MessageEntity?

    fun countRecent(limit: Int): Int

    fun getTextById(id: String): String?

    fun getTotal(): Int
}
