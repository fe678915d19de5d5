/*
 * The app's message database (Room): the msg table of chat messages, the last synced message
 * id per chat (last_msg) and the sync state (sync_result). AppDatabaseHolder builds one
 * per account; RealAppDatabase_Impl is the hand-written Room implementation.
 */
package com.obrovan.data.message.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.message.dao.LastMsgDao
import app.message.dao.MessageDao
import app.message.dao.SyncResultDao
import com.obrovan.data.message.db.table.LastMsgEntity
import com.obrovan.data.message.db.table.MessageEntity
import com.obrovan.data.message.db.table.SyncResultEntity

@Database(entities = [MessageEntity::class, LastMsgEntity::class, SyncResultEntity::class], version = RealAppDatabase.VERSION, exportSchema = false)
abstract class RealAppDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    fun getMessageDao(): MessageDao = messageDao()

    abstract fun lastMsgDao(): LastMsgDao

    abstract fun syncResultDao(): SyncResultDao

    companion object {
        const val VERSION = 2
    }
}
