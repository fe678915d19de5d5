/*
 * The app's message database (Room): the msg table of chat messages, the last synced message
 * id per chat (last_msg), the sync state (sync_result), the conversation list (conversation)
 * and the chat partners (member). AppDatabaseHolder builds one
 * per account; RealAppDatabase_Impl is the hand-written Room implementation.
 */
package com.obrovan.data.message.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.message.dao.ConversationDao
import app.message.dao.LastMsgDao
import app.message.dao.MemberDao
import app.message.dao.MessageDao
import app.message.dao.SyncResultDao
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.LastMsgEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import com.obrovan.data.message.db.table.MessageEntity
import com.obrovan.data.message.db.table.SyncResultEntity

@Database(entities = [MessageEntity::class, LastMsgEntity::class, SyncResultEntity::class, ConversationEntity::class, MessageMemberEntity::class], version = RealAppDatabase.VERSION, exportSchema = false)
abstract class RealAppDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    fun getMessageDao(): MessageDao = messageDao()

    abstract fun lastMsgDao(): LastMsgDao

    abstract fun syncResultDao(): SyncResultDao

    abstract fun conversationDao(): ConversationDao

    abstract fun memberDao(): MemberDao

    /** SyncMsgBlockUseCase's name for the msg table's ticket-status writes. */
    fun getBlockStatusDao(): MessageDao = messageDao()

    companion object {
        const val VERSION = 30
    }
}
