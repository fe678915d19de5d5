/*
 * Sends live playback metrics to the APM tracker: CDN first-frame time, CDN pull result and RTC
 * first-frame time. Each method logs its inputs at debug level, then calls trackApmMonitor with a
 * group, a metric name and a value, and fills extra fields in the trailing lambda, where this is
 * the field map.
 */
package live.monitor

import android.net.Uri
import com.obrovan.core.common.utils.ActivityStack
import live.gift.scene.LoggerProvider
import tracker.ActionTracker

/**
 * 直播相关监控日志收集
 */
object LiveMonitorTracker {

    private val tag = javaClass.simpleName

    /**
     * cdn首帧耗时
     */
    @JvmStatic
    fun trackCdnFirstFrame(
        cost: Int,
        url: String?,
        playerScene: String?,
        liveMode: Int?,
        source: String? = null
    ) {
        LoggerProvider.logger.d(
            tag,
            "trackCdnFirstFrame :: cost = $cost, source = $source, url = $url, playerScene = $playerScene  playerScene = $playerScene"
        )
        // Costs of zero or below are logged but not reported, so an unmeasured first frame never
        // becomes a 0 ms sample.
        if (cost > 0) {
            // A null url is parsed as an empty string, and a missing host or scheme is rendered by
            // the string template as the text "null" rather than left empty.
            val hostType = "${Uri.parse(url ?: "").host}"
            val schemeType = "${Uri.parse(url ?: "").scheme}"
            ActionTracker.instance.trackApmMonitor(
                "cdn_monitor",
                "first_frame_cdn_time",
                cost.toString()
            ) {
                this["host_type"] = hostType
                // The scene is read when the event is built, and a null scene is sent as an empty
                // string so the key is always present.
                this["scene"] = ActivityStack.instance.scene ?: ""
                this["scheme_type"] = schemeType
                this["player"] = playerScene ?: ""
                this["tag"] = "LiveRoomViewModel"
                // live_mode and source are added only when given, so absent values leave the keys
                // out instead of sending empty strings.
                liveMode?.let {
                    this["live_mode"] = liveMode.toString()
                }
                source?.let {
                    this["source"] = source
                }
            }
        }
    }

    /**
     * cdn拉流
     */
    @JvmStatic
    fun trackCdnLoaded(
        success: Boolean,
        url: String?,
        msg: String?,
        playerScene: String?,
        liveMode: Int?
    ) {
        LoggerProvider.logger.d(
            tag,
            "trackCdnLoaded :: success = $success, url = $url, msg = $msg,  playerScene = $playerScene"
        )
        val hostType = "${Uri.parse(url ?: "").host}"
        val schemeType = "${Uri.parse(url ?: "").scheme}"
        ActionTracker.instance.trackApmMonitor(
            "cdn_monitor",
            "pull_stream_cdn_code",
            if (success) "0" else "1"
        ) {
            this["host_type"] = hostType
            this["scene"] = ActivityStack.instance.scene ?: ""
            this["scheme_type"] = schemeType
            this["player"] = playerScene ?: ""
            this["msg"] = msg ?: ""
            this["tag"] = "LiveRoomViewModel"
            liveMode?.let {
                this["live_mode"] = liveMode.toString()
            }
        }
    }

    /**
     * RTC首帧耗时
     */
    @JvmStatic
    fun trackRtcFirstFrame(cost: Int, channelId: String?, liveMode: Int?) {
        LoggerProvider.logger.d(
            tag,
            "trackRtcFirstFrame :: cost = $cost, channelId = $channelId, liveMode = $liveMode"
        )
        // As with CDN first frame, non-positive costs are dropped after logging.
        if (cost > 0) {
            ActionTracker.instance.trackApmMonitor(
                "agora_monitor",
                "first_frame_rtc_time",
                cost.toString()
            ) {
                this["scene"] = ActivityStack.instance.scene ?: ""
                channelId?.let {
                    this["channel_id"] = channelId
                }
                liveMode?.let {
                    this["live_mode"] = liveMode.toString()
                }
            }
        }
    }
}
