/*
 * Performance records of registration: how long WeChat took to answer a sign-in request, with
 * the answer's status and error code.
 */
package register.apm

import com.daltavia.event.EventWxIntent
import tracker.ActionTracker

object ApmReporter {
    @JvmStatic
    fun trackWxAuthCost(event: EventWxIntent, costMillis: Long) {
        ActionTracker.getTracker().trackApmMonitor("register", "wx_auth_cost", costMillis.toString()) {
            put("status", event.status.toString())
            put("err_code", event.errCode.toString())
        }
    }
}
