/*
 * The IM Room database: the xs_conversation and xs_message2 tables of im.store, opened once per
 * process through getInstance(). The context comes from Koin's androidContext, which AppDelegate
 * sets when it starts Koin. Room's generated code is written out by hand in AppDatabase_Impl.
 */
package com.obrovan.base.miim.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import im.store.Conversation
import im.store.ConversationDao
import im.store.Message2
import im.store.MessageDao
import org.koin.core.context.GlobalContext

@Database(entities = [Conversation::class, Message2::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    abstract fun conversationDao(): ConversationDao

    companion object {
        const val DB_NAME = "xs_im.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    GlobalContext.get().get<Context>(), AppDatabase::class.java, DB_NAME
                ).build().also { instance = it }
            }
        }
    }
}
