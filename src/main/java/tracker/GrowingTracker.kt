/*
 * Sends a built analytics event (its name and JSON properties) to the app's tracker, SensorsTracker.
 */
package tracker

import event.EventBuilder
import zj.SensorsTracker

object GrowingTracker {
    @JvmStatic
    fun track(event: EventBuilder?) {
        event ?: return
        SensorsTracker.track(event.name, event.getProperties())
    }
}
