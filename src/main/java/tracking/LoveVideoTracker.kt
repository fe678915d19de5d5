/*
 * Analytics of the love-video (1v1) call: hang-up, the partner leaving or never joining, and the
 * call's close with its source. Each event carries the room's ids and the session's track info and
 * is recorded through SensorsTracker.
 */
package tracking

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import org.json.JSONObject
import zj.SensorsTracker

object LoveVideoTracker {

    private fun properties(room: MelveRenRoom?, trackInfo: Map<String, Any?>?): JSONObject {
        val json = JSONObject()
        json.put("room_id", room?.room_id)
        json.put("live_id", room?.live_id)
        json.put("mode", room?.mode)
        trackInfo?.forEach { (key, value) -> json.put(key, value) }
        return json
    }

    @JvmStatic
    fun trackHangUp(room: MelveRenRoom?, trackInfo: Map<String, Any?>?, type: String) {
        SensorsTracker.trackJson("love_video_hang_up", properties(room, trackInfo).put("hang_up_type", type))
    }

    @JvmStatic
    fun trackOtherLeave(room: MelveRenRoom?, trackInfo: Map<String, Any?>?, uid: String?, reason: String?) {
        SensorsTracker.trackJson(
            "love_video_other_leave",
            properties(room, trackInfo).put("target_id", uid).put("reason", reason)
        )
    }

    @JvmStatic
    fun trackJoinFailed(step: String, room: MelveRenRoom?, trackInfo: Map<String, Any?>?, reason: String?) {
        SensorsTracker.trackJson(
            "love_video_join_failed",
            properties(room, trackInfo).put("step", step).put("reason", reason)
        )
    }

    /** The call's close; extra adds fields of the caller's own (e.g. whether anyone joined). */
    @JvmStatic
    fun apmTrackCloseCall(
        room: MelveRenRoom?,
        trackInfo: Map<String, Any?>?,
        source: String?,
        extra: MutableMap<String, Any?>.() -> Unit = {}
    ) {
        val json = properties(room, trackInfo).put("source", source)
        mutableMapOf<String, Any?>().apply(extra).forEach { (key, value) -> json.put(key, value) }
        SensorsTracker.trackJson("love_video_close_call", json)
    }
}
