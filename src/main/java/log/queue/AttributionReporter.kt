/*
 * Tracks the outcome of each attribution report as an event under /core/market/attribution/...:
 * activation, one store's attribution (with the values reported), the ad platform's activation,
 * and a deep-link click (deepLink gives the click a fresh id that deepLinkResult reports against).
 * errorCode is 0 on success, else the HTTP status or -1 when no answer came.
 */
package log.queue

import tracker.ActionTracker
import java.util.UUID

class AttributionReporter private constructor() {

    fun reportActive(oaid: String, androidId: String, success: Boolean, errorCode: Int = 0) {
        ActionTracker.track("/core/market/attribution/active") {
            put("oaid", oaid); put("android_id", androidId)
            put("success", success.toString()); put("error_code", errorCode.toString())
        }
    }

    fun report(channel: String, success: Boolean, errorCode: Int, params: Map<String, String>) {
        ActionTracker.track("/core/market/attribution/$channel") {
            putAll(params)
            put("success", success.toString()); put("error_code", errorCode.toString())
        }
    }

    fun tt(channel: String, success: Boolean, errorCode: Int) =
        report(channel, success, errorCode, emptyMap())

    fun deepLink(url: String): String {
        val clickId = UUID.randomUUID().toString()
        ActionTracker.track("/core/market/attribution/deep_link") { put("url", url); put("click_id", clickId) }
        return clickId
    }

    fun deepLinkResult(url: String, clickId: String, isColdStart: Boolean, success: Boolean, errorCode: Int) {
        ActionTracker.track("/core/market/attribution/deep_link_result") {
            put("url", url); put("click_id", clickId); put("cold_start", isColdStart.toString())
            put("success", success.toString()); put("error_code", errorCode.toString())
        }
    }

    companion object {
        @JvmStatic
        val instance = AttributionReporter()
    }
}
