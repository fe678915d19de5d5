/*
 * Reports how long a room took from the click to its first picture (ms), over the CDN stream or
 * over RTC, as APM values tagged with the stream and the room.
 */
package tracking

import tracker.ActionTracker

object FirstFrameReporter {

    fun reportCdnFirstFrame(elapsed: Int, url: String?, extra: String, mode: Int?, roomId: String?) =
        ActionTracker.getMonitor().trackApmMonitor("live_first_frame", "cdn_first_frame", elapsed.toString()) {
            put("url", url.orEmpty())
            put("extra", extra)
            put("mode", mode?.toString().orEmpty())
            put("room_id", roomId.orEmpty())
        }

    fun reportRtcFirstFrame(elapsed: Int, channelId: String?, mode: Int?) =
        ActionTracker.getMonitor().trackApmMonitor("live_first_frame", "rtc_first_frame", elapsed.toString()) {
            put("channel", channelId.orEmpty())
            put("mode", mode?.toString().orEmpty())
        }
}
