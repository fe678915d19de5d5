/*
 * Tells which kind of room a container page holds, from the room's mode code or, when the page has no
 * room yet, from the mode it is opened in: the three-person modes are matching rooms, the family modes
 * family rooms (the union hall too), the PK modes PK rooms; any other mode is the seven-seat audio room,
 * and so is a room opened as one (room_type SEVEN_ROOM_TYPE: an audio/seven Room, which has no mode code).
 */
package app.live.state

import app.errors.RoomMode
import com.daltavia.ui.live.base.model.BaseLiveRoom

object LiveStateHolder {

    /** The room_type a seven-seat audio room (an audio/seven Room) is opened with. */
    const val SEVEN_ROOM_TYPE = "seven_room"

    fun resolveRoomType(room: BaseLiveRoom?, openMode: Int): Int {
        if (room?.room_type == SEVEN_ROOM_TYPE) return RoomType.SEVENS_ROOM.value
        val mode = if (room != null) room.mode?.trim()?.toIntOrNull() ?: RoomMode.THREE_VIDEO.value else openMode
        return when (mode) {
            in RoomMode.THREE_MEETING.value..RoomMode.THREE_7_MIC.value, RoomMode.MODE_3_ROOM.value -> RoomType.MATCHING_ROOM.value
            in RoomMode.FAMILY_THREE.value..RoomMode.UNION_HALL.value -> RoomType.FAMILY_ROOM.value
            RoomMode.PK_AUDIO.value, RoomMode.PK_VIDEO.value, RoomMode.PK_VIDEO_HALL.value -> RoomType.PK_ROOM.value
            else -> RoomType.SEVENS_ROOM.value
        }
    }
}
