/*
 * Records a tap on the question mark of a first-pay offer (which offer name and activity), sent
 * to the action tracker as /action/first_pay_tip.
 */
package track

import tracker.ActionTracker

object ActivityTrackUtils {

    @JvmStatic
    fun track(name: String?, activity: String?) {
        ActionTracker.get().track("/action/first_pay_tip") {
            put("name", name ?: "")
            put("activity", activity ?: "")
        }
    }
}
