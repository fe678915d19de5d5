/*
 * APM reports of the love-video room's RTC session: each engine step (init, join, callbacks), the
 * first remote frame with its timings (milliseconds from the room page's start) and a remote user's
 * join, each with the room, live and previous room ids.
 */
package apm

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import tracker.ActionTracker

object LiveRoomViewModel {

    /** [extra] adds the step's own values (state, uid, result ...), reported as text. */
    @JvmStatic
    @JvmOverloads
    fun apmTrackAgoraInit(step: String, room: MelveRenRoom?, cachedRoomId: String?, extra: HashMap<String, Any?>.() -> Unit = {}) =
        track("agora_init", room, cachedRoomId) {
            put("step", step)
            HashMap<String, Any?>().apply(extra).forEach { (key, value) -> put(key, value.toString()) }
        }

    @JvmStatic
    fun trackFirstFrame(
        total: String,
        room: MelveRenRoom?,
        cachedRoomId: String?,
        requestCost: Long,
        joinCost: Long,
        timeoutCost: Long,
        reconnectCost: Long,
    ) = track("first_frame", room, cachedRoomId) {
        put("total", total)
        put("request", requestCost.toString())
        put("join", joinCost.toString())
        put("timeout", timeoutCost.toString())
        put("reconnect", reconnectCost.toString())
    }

    @JvmStatic
    fun trackUserJoin(uid: String, room: MelveRenRoom?, cachedRoomId: String?) =
        track("user_join", room, cachedRoomId) { put("uid", uid) }

    private fun track(name: String, room: MelveRenRoom?, cachedRoomId: String?, fill: HashMap<String, String>.() -> Unit) {
        ActionTracker.getInstance().trackApmMonitor("love_video_rtc", name, room?.room_id ?: "") {
            put("room_id", room?.room_id ?: "")
            put("live_id", room?.live_id ?: "")
            put("from_room_id", cachedRoomId ?: "")
            fill()
        }
    }
}
