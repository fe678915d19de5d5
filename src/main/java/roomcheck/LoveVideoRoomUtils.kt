/*
 * Checks on the love-call (1v1) room the server answers with.
 */
package roomcheck

import com.daltavia.ui.live.love_video.bean.MelveRenRoom

object LoveVideoRoomUtils {
    /** A room can be entered when it has an id and a running live session. */
    @JvmStatic
    fun isValid(room: MelveRenRoom?): Boolean = room != null && !room.room_id.isNullOrEmpty() && !room.live_id.isNullOrEmpty()
}
