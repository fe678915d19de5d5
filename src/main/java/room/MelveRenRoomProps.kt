/*
 * Reads of a 1v1 love room for its screens: whether it is private or an audio call, and the room properties
 * the analytics attach to the room screen's events.
 */
package room

import app.errors.RoomMode
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import melveren.MelveRenRoomUtils

/** True for a private (one-to-one) love room. */
fun MelveRenRoom.isPrivateRoom(): Boolean = MelveRenRoomUtils.isPrivateRoom(this)

/** True for the audio modes, open or private. */
fun MelveRenRoom.isAudioRoom(): Boolean =
    mode == RoomMode.LOVE_AUDIO_MODE.toString() || mode == RoomMode.LOVE_AUDIO_PRIVATE.toString()

fun MelveRenRoom.sensorsProps(): Map<String, String?> = mapOf(
    "room_ID" to room_id,
    "live_ID" to live_id,
    "room_type" to if (isAudioRoom()) "1v1语音直播间" else "1v1视频直播间",
)
