/*
 * The single row of the sync_result table: whether the next message sync is the account's first
 * (first = 1) on this device.
 */
package com.obrovan.data.message.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sync_result")
data class SyncResultEntity(
    @PrimaryKey
    val id: Int = 0,
    @ColumnInfo(name = "first")
    val first: Int = 1
)
