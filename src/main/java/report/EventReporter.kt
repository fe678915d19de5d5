/*
 * Reports a tracked event (TrackEventParams) to analytics.
 */
package report

import trackparams.TrackEventParams
import zj.SensorsTracker

/**
 * track, send and report all do the same thing. They copy the properties, add title when it is
 * set, and send them under elementContent. One shared instance comes from getInstance.
 */
class EventReporter private constructor() {
    fun track(params: TrackEventParams) = report(params)

    fun send(params: TrackEventParams) = report(params)

    fun report(params: TrackEventParams) {
        // Copies the map, so adding title leaves the caller's params unchanged.
        val properties = HashMap<String, Any?>(params.properties)
        params.title?.let { properties["title"] = it }
        SensorsTracker.track(params.elementContent, properties)
    }

    companion object {
        private val instance = EventReporter()

        @JvmStatic
        fun getInstance(): EventReporter = instance
    }
}
