/*
 * The database side of MessageSyncRepoImp: merges one page of synced messages into conversation
 * and member maps (the newest message's copy of a chat wins), writes conversations, members and
 * messages, and keeps the sync state (the id the account's sync resumes from, the first-sync flag).
 */
package data.message.sync

import com.obrovan.data.message.db.RealAppDatabase
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.LastMsgEntity
import com.obrovan.data.message.db.table.MessageEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import com.obrovan.data.message.db.table.SyncResultEntity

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

    /** Writes the chats; the local settings already stored for a chat stay. */
    fun saveConversations(db: RealAppDatabase, conversations: List<ConversationEntity>) {
        if (conversations.isEmpty()) return
        val dao = db.conversationDao()
        conversations.forEach { c -> if (c.local_setting == null) c.local_setting = dao.getById(c.id)?.local_setting }
        dao.insertConversations(conversations)
    }

    fun saveMembers(db: RealAppDatabase, members: List<MessageMemberEntity>) {
        if (members.isNotEmpty()) db.memberDao().insertMembers(members)
    }

    fun saveMessageEntities(db: RealAppDatabase, messages: List<MessageEntity>) {
        if (messages.isNotEmpty()) db.messageDao().saveMessagesWithTime(messages)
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
