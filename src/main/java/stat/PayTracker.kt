/*
 * Tracks each payment attempt and its early errors ("/action/pay_event", "/action/pay_error")
 * with the pay type, message, source and trace id.
 */
package stat

import tracker.ActionTracker

object PayTracker {
    @JvmStatic
    fun trackPayEvent(type: String?, msg: String?, source: String?, traceId: String?) {
        ActionTracker.get().track("/action/pay_event") {
            put("type", type ?: "")
            put("msg", msg ?: "")
            put("source", source ?: "")
            put("trace_id", traceId ?: "")
        }
    }

    @JvmStatic
    fun trackPayError(type: String?, msg: String?, source: String?, traceId: String?) {
        ActionTracker.get().track("/action/pay_error") {
            put("type", type ?: "")
            put("msg", msg ?: "")
            put("source", source ?: "")
            put("trace_id", traceId ?: "")
        }
    }
}
