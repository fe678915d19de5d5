/*
 * One row of live_room: the live id, the room as JSON and its status (1 = the room on screen, 0 =
 * left). Room's generated DAO code in live.database reads and writes these fields.
 */
package com.obrovan.data.live.datasource.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "live_room")
data class LiveRoomEntity(
    @PrimaryKey val liveId: Long,
    val roomJson: String?,
    val status: Int
) {
    /** The room this row holds (null when the JSON can't be read). */
    fun toLiveRoom(): com.obrovan.data.live.bean.LiveRoom? =
        json.JsonUtils.fromJson(roomJson, com.obrovan.data.live.bean.LiveRoom::class.java)
}
