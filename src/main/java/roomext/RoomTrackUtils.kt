/*
 * The room type a room's events are tracked under: the name of the room's mode (RoomMode), or the
 * mode's number when no RoomMode has it.
 */
package roomext

import app.errors.RoomMode
import com.obrovan.data.live.bean.LiveRoom

object RoomTrackUtils {
    fun getRoomType(room: LiveRoom): String =
        RoomMode.values().firstOrNull { it.value == room.mode }?.name ?: room.mode.toString()
}
