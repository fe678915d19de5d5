/*
 * One row of live_members: the mic seats of one live room as a JSON list, keyed by the room's live
 * id (m_liveId).
 */
package com.obrovan.data.live.datasource.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "live_members")
data class LiveMembersEntity(
    val live_members: String?,
    @PrimaryKey val m_liveId: Long
)
