/*
 * One row of the last_msg table: the id of the newest message synced for a chat (chat "0" holds
 * the id the whole-account message sync continues from).
 */
package com.obrovan.data.message.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_msg")
data class LastMsgEntity(
    @PrimaryKey
    @ColumnInfo(name = "chat_id")
    val chatId: String = "",
    @ColumnInfo(name = "last_id")
    val lastId: String? = null
)
