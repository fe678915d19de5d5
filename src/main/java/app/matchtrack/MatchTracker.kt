/*
 * Tracks the steps of a one-to-one call match (start request, cancel, camera and beauty clicks,
 * float window, refusal) and its result, under /live/1v1/<event> with the match's uniqueId and the
 * values the step fills in.
 */
package app.matchtrack

import tracker.ActionTracker

object MatchTracker {

    @JvmStatic
    fun track(event: String, uniqueId: String? = null, fill: ((HashMap<String, Any?>) -> Unit)? = null) {
        val values = HashMap<String, Any?>()
        fill?.invoke(values)
        val keys = HashMap<String, String>()
        uniqueId?.let { keys["unique_id"] = it }
        values.forEach { (key, value) -> if (value != null) keys[key] = value.toString() }
        ActionTracker.track("/live/1v1/$event", keys)
    }

    /**
     * The match's outcome: [result] "1" failed to start, "2" refused by the target, "3" matched,
     * "4" cancelled; [msg] says why.
     */
    @JvmStatic
    fun trackResult(result: String, targetId: String?, uniqueId: String?, mode: Int, msg: String? = null) =
        track("match_result", uniqueId) {
            it["result"] = result
            it["target_id"] = targetId
            it["mode"] = mode
            it["msg"] = msg
        }
}
