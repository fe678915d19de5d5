/*
 * Tracks an event (TrackEventParams) for the moment list rows.
 */
package common

import report.EventReporter
import trackparams.TrackEventParams

object AppLogger {
    @JvmStatic
    fun track(params: TrackEventParams) = EventReporter.getInstance().track(params)
}
