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
) {
    /** The mic seats this row holds (null when the JSON can't be read). */
    fun toLiveRoomMembers(): List<ktv.MicSeat2>? =
        json.JsonUtils.fromJson(live_members, object : com.google.gson.reflect.TypeToken<List<ktv.MicSeat2>>() {}.type)
}
