/*
 * Records each step of one "buy roses" attempt (which offer page or dialog was shown or skipped,
 * and why) under the attempt's trace id, and sends every step to the action tracker as
 * /action/buy_rose_trace, so the steps of one purchase can be found together later.
 */
package track

import com.daltavia.ui.pay.bean.BuyRoseConfig
import tracker.ActionTracker

object ActivityStack {

    /** The config each trace started with, so later steps can be read with their context. */
    private val configs = object : LinkedHashMap<String, BuyRoseConfig>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, BuyRoseConfig>?) = size > 20
    }

    @JvmStatic
    @Synchronized
    fun configOf(trace: String?): BuyRoseConfig? = configs[trace]

    @JvmStatic
    fun recordBuyRose(config: BuyRoseConfig, trace: String) {
        synchronized(this) { configs[trace] = config }
        record(trace, "start", true, "") {
            put("action_from", config.actionFrom)
            put("target_id", config.targetId ?: "")
            put("path", config.path)
        }
    }

    @JvmStatic
    fun recordH5Activity(shown: Boolean, reason: String, url: String?, name: String?, trace: String) =
        record(trace, "first_pay_h5", shown, reason) { put("url", url ?: ""); put("name", name ?: "") }

    @JvmStatic
    fun recordH5Dialog(shown: Boolean, reason: String, url: String?, name: String?, trace: String) =
        record(trace, "activity_h5", shown, reason) { put("url", url ?: ""); put("name", name ?: "") }

    @JvmStatic
    fun recordStyleDialog(shown: Boolean, reason: String, style: String?, from: String?, trace: String) =
        record(trace, "style_dialog", shown, reason) { put("style", style ?: ""); put("from", from ?: "") }

    @JvmStatic
    fun recordFirstPayDialog(shown: Boolean, reason: String, nameType: String?, trace: String?) =
        record(trace, "first_pay_dialog", shown, reason) { put("name", nameType ?: "") }

    @JvmStatic
    fun recordFirstPayBDialog(shown: Boolean, reason: String, from: String, trace: String?) =
        record(trace, "chat_sku_dialog", shown, reason) { put("from", from) }

    @JvmStatic
    fun recordBuyRoseDialog(sceneId: String, actionFrom: String, trace: String?) =
        record(trace, "buy_rose", true, "") { put("scene_id", sceneId); put("action_from", actionFrom) }

    private fun record(trace: String?, step: String, shown: Boolean, reason: String, fill: HashMap<String, String>.() -> Unit) {
        ActionTracker.get().track("/action/buy_rose_trace") {
            put("trace_id", trace ?: "")
            put("step", step)
            put("shown", shown.toString())
            put("reason", reason)
            fill()
        }
    }
}
