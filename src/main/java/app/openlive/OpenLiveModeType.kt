/*
 * Holds a room name, its visibility flag and a room model.
 */
package app.openlive

import app.room.RoomModel

data class OpenLiveModeType(
    val roomName: String,
    val isShowRoomName: Boolean,
    val roomModel: RoomModel
)
