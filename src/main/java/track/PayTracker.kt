/*
 * Reports a payment that could not start (event pay_error): the pay method, the reason, where the
 * payment was asked for and its trace id.
 */
package track

import zj.SensorsTracker

object PayTracker {
    @JvmStatic
    fun trackPayError(payMethod: String?, reason: String?, source: String?, traceId: String?) {
        SensorsTracker.track(
            "pay_error",
            mapOf("pay_method" to payMethod, "reason" to reason, "source" to source, "trace_id" to traceId)
        )
    }
}
