/*
 * Sends a built analytics event (analytics.EventBuilder: name and properties) to SensorsTracker.
 */
package logger

import analytics.EventBuilder
import zj.SensorsTracker

object AppLogger {
    @JvmStatic
    fun track(event: EventBuilder?) {
        event ?: return
        SensorsTracker.track(event.eventName, event.properties.filterValues { it != null })
    }

    /** Reports a tracked event (element and properties) through EventReporter. */
    @JvmStatic
    fun trackEvent(params: trackparams.TrackEventParams) = report.EventReporter.getInstance().track(params)
}
