/*
 * The database side of MessageSyncRepoImp: merges one page of synced messages into conversation
 * and member maps (the newest message's copy of a chat wins), writes conversations, members and
 * messages (each chat's last message and unread count with them), and keeps the sync state (the id
 * the account's sync resumes from, the first-sync flag).
 */
package data.message.sync

import com.obrovan.data.message.db.RealAppDatabase
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.LastMsgEntity
import com.obrovan.data.message.db.table.MessageEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import com.obrovan.data.message.db.table.SyncResultEntity
import com.daltavia.model.ext.ExtCurrentMember

object MessageStore {

    /** A chat message: its chat moves to the message's time; the chat's member is kept. */
    fun processMessage(
        conversations: HashMap<String, ConversationEntity>,
        members: HashMap<String, MessageMemberEntity>,
        conversation: ConversationEntity?,
        message: MessageEntity
    ) {
        conversation ?: return
        message.created_at?.let {
            conversation.updated_at = it
            conversation.updated_at_long = it.toLongOrNull() ?: 0L
        }
        merge(conversations, members, conversation)
    }

    /** A control command changes the chat's state only; its time does not move the chat. */
    fun processControlMessage(
        conversations: HashMap<String, ConversationEntity>,
        members: HashMap<String, MessageMemberEntity>,
        conversation: ConversationEntity?,
        message: MessageEntity
    ) {
        conversation ?: return
        conversations[conversation.id]?.let {
            conversation.updated_at = it.updated_at
            conversation.updated_at_long = it.updated_at_long
        }
        merge(conversations, members, conversation)
    }

    private fun merge(
        conversations: HashMap<String, ConversationEntity>,
        members: HashMap<String, MessageMemberEntity>,
        conversation: ConversationEntity
    ) {
        conversations[conversation.id] = conversation
        conversation.user?.let { user -> user.id?.takeIf { it.isNotEmpty() }?.let { members[it] = user } }
    }

    /** Writes the chats; the local settings and the unread count already stored for a chat stay. */
    fun saveConversations(db: RealAppDatabase, conversations: List<ConversationEntity>) {
        if (conversations.isEmpty()) return
        val dao = db.conversationDao()
        conversations.forEach { c ->
            val stored = dao.getById(c.id) ?: return@forEach
            if (c.local_setting == null) c.local_setting = stored.local_setting
            if (c.unread_count == 0) c.unread_count = stored.unread_count
        }
        dao.insertConversations(conversations)
    }

    fun saveMembers(db: RealAppDatabase, members: List<MessageMemberEntity>) {
        if (members.isNotEmpty()) db.memberDao().insertMembers(members)
    }

    /**
     * Writes the messages. Each chat's newest message becomes its last message (kept under the
     * chat's id: the list row's preview), and the other side's messages new to this device count
     * as the chat's unread ones.
     */
    fun saveMessageEntities(db: RealAppDatabase, messages: List<MessageEntity>) {
        if (messages.isEmpty()) return
        val dao = db.messageDao()
        val self = ExtCurrentMember.uid()
        val fresh = messages.filter { it.member_id != self && dao.getById(it.msg_id) == null }
        dao.saveMessagesWithTime(messages)
        messages.groupBy { it.conversation_id }.forEach { (chatId, list) ->
            // Chat "0" keeps the account's sync cursor, not a chat's last message.
            if (chatId.isNullOrEmpty() || chatId == "0") return@forEach
            val newest = list.maxBy { it.created_at_long }
            val last = db.lastMsgDao().getLastMsg(chatId)?.lastId?.let { dao.getById(it) }
            if (last == null || newest.created_at_long >= last.created_at_long) {
                db.lastMsgDao().saveLastMsg(LastMsgEntity(chatId, newest.msg_id))
            }
            val unread = fresh.count { it.conversation_id == chatId }
            val conversation = db.conversationDao().getById(chatId)
            if (unread > 0 && conversation != null) db.conversationDao().updateUnreadCount(chatId, conversation.unread_count + unread)
        }
    }

    /** The account's sync queue is consumed up to maxMessageId: the next sync resumes after it. */
    fun deleteMessagesUpTo(db: RealAppDatabase, maxMessageId: Long) {
        db.lastMsgDao().saveLastMsg(LastMsgEntity("0", maxMessageId.toString()))
    }

    /** A finished sync ends the account's first sync on this device. */
    fun clearSyncFlags(db: RealAppDatabase) {
        db.syncResultDao().saveSyncResult(SyncResultEntity(first = 0))
    }
}
