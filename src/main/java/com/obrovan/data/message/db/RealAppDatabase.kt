/*
 * The app's message database (Room): the msg table of chat messages. AppDatabaseHolder builds one
 * per account; RealAppDatabase_Impl is the hand-written Room implementation.
 */
package com.obrovan.data.message.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.message.dao.MessageDao
import com.obrovan.data.message.db.table.MessageEntity

@Database(entities = [MessageEntity::class], version = RealAppDatabase.VERSION, exportSchema = false)
abstract class RealAppDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    fun getMessageDao(): MessageDao = messageDao()

    companion object {
        const val VERSION = 1
    }
}
