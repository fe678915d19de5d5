/*
 * Reports the result of the ad-conversion SDK start (GDT): success or the error text, with the
 * app key, the click and channel ids and whether the Android id was allowed.
 */
package report

import org.json.JSONObject
import zj.SensorsTracker

object ActionReporter {
    @JvmStatic
    fun report(success: Boolean, error: String, key: String?, clickId: String, channel: String, enableAndroidId: Boolean) {
        SensorsTracker.track(
            "action_market_gdt_report",
            JSONObject().put("success", success).put("error", error).put("key", key ?: "")
                .put("click_id", clickId).put("channel", channel).put("enable_android_id", enableAndroidId)
        )
    }
}
