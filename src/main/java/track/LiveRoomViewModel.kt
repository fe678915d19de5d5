/*
 * Reports how joining a love-video room ended (the join funnel): success flag, the room and live ids,
 * the room the user came from and the reason text.
 */
package track

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import tracker.ActionTracker

object LiveRoomViewModel {
    @JvmStatic
    fun reportJoinResult(success: Boolean, room: MelveRenRoom?, fromRoomId: String?, reason: String) {
        ActionTracker.getInstance().track("/feature/live/love_video_join_result") {
            put("success", success.toString())
            put("room_id", room?.room_id ?: "")
            put("live_id", room?.live_id ?: "")
            put("from_room_id", fromRoomId ?: "")
            put("reason", reason)
        }
    }
}
