/*
 * Sends a built TrackEvent through the action tracker.
 */
package analytics.sender

import analytics.TrackEvent
import tracker.ActionTracker

object EventSender {
    @JvmStatic
    fun send(event: TrackEvent) {
        ActionTracker.get().track(event.eventName, event.properties.mapValues { it.value?.toString() })
    }
}
