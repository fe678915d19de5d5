/*
 * Reports what the member does in a live room (joining, facing the guest of the other sex) to the
 * action tracker, with the room's ids and mode.
 */
package app.liveroom.service

import com.obrovan.data.live.bean.LiveRoom
import tracker.ActionTracker

class MemberActionRepo {
    fun sendAction(room: LiveRoom, action: String, targetId: String, memberId: String) {
        ActionTracker.getInstance().track("/feature/live/action/member_action") {
            put("action", action)
            put("target_id", targetId)
            put("member_id", memberId)
            put("room_id", room.roomId.toString())
            put("live_id", room.liveId.toString())
            put("mode", room.mode.toString())
        }
    }
}
