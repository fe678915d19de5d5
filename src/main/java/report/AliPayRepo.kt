/*
 * Reports how a live room entry ended (entered, closed, failed with the server's message) to the APM
 * tracker, with the room's ids and mode.
 */
package report

import com.obrovan.data.live.bean.LiveRoom
import tracker.ActionTracker

object AliPayRepo {
    @JvmStatic
    fun openEvent(): String = "open"

    @JvmStatic
    fun closedEvent(): String = "closed"

    @JvmStatic
    fun errorEvent(): String = "error"

    @JvmStatic
    fun report(event: String, room: LiveRoom?) = reportWithMessage(event, room, null)

    @JvmStatic
    fun reportWithMessage(event: String, room: LiveRoom?, message: String?) {
        ActionTracker.getInstance().trackApmMonitor("live_room_enter", event, if (event == openEvent()) "1" else "0") {
            put("room_id", room?.roomId?.toString() ?: "")
            put("live_id", room?.liveId?.toString() ?: "")
            put("mode", room?.mode?.toString() ?: "")
            message?.let { put("msg", it) }
        }
    }
}
