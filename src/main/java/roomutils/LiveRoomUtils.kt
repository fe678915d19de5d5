/*
 * Kinds of live room as the gift member cards and the room entry tell them apart.
 */
package roomutils

import app.errors.RoomMode
import com.obrovan.data.live.bean.LiveRoom

object LiveRoomUtils {
    /** The family rooms, whose mic guests are not blind-date guests (shown as 小姐姐 / 小哥哥). */
    @JvmStatic
    fun isSpecialRoom(room: LiveRoom): Boolean =
        room.mode in RoomMode.FAMILY_THREE.value..RoomMode.FAMILY_HALL.value

    /** The family public rooms, whose mode the presenter switches (three / six / locked three). */
    @JvmStatic
    fun supportsModeSwitch(room: LiveRoom): Boolean =
        room.mode in RoomMode.FAMILY_THREE.value..RoomMode.FAMILY_SIX.value

    /** The room's mode number, as a mode-switch event carries it. */
    @JvmStatic
    fun getRoomModeValue(room: LiveRoom): Int = room.mode

    /** The hall rooms play music into the channel, so echo cancellation stays off there. */
    @JvmStatic
    fun disallowsAec(room: LiveRoom): Boolean =
        room.mode == RoomMode.UNION_HALL.value || room.mode == RoomMode.FAMILY_HALL.value

    /** The three-person blind-date rooms, with a male and a female guest seat. */
    @JvmStatic
    fun hasGuestSeats(room: LiveRoom): Boolean =
        room.mode in RoomMode.THREE_VIDEO_PRIVATE.value..RoomMode.THREE_VIDEO.value
}
