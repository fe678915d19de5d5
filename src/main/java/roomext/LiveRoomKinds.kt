/*
 * Kinds of live room as the room's system invite tells them apart: the video blind-date rooms where
 * the server decides on an invite to an empty video seat, the family rooms that invite directly,
 * and the rooms that carry audio alone.
 */
package roomext

import app.errors.RoomMode
import com.obrovan.data.live.bean.LiveRoom

fun LiveRoom.isSupportedRoom(): Boolean =
    mode == RoomMode.THREE_VIDEO.value || mode == RoomMode.THREE_VIDEO_PRIVATE.value

fun LiveRoom.isSpecialRoom(): Boolean = roomutils.LiveRoomUtils.isSpecialRoom(this)

fun LiveRoom.isAudioOnlyRoom(): Boolean = com.obrovan.core.liveroom.utils.LiveRoomUtils.isAudioMode(this)
