/*
 * Logger of the moment screens.
 */
package moment

import analysis.AnalysisService
import app.moment.MomentCache
import logging.Logger
import logging.LoggerFactory

object AppLogger {
    @JvmField
    val logger: Logger = LoggerFactory.createLogger("moment")

    /** The analytics service the moment screens report to (null before it is set up). */
    val analysisService: AnalysisService?
        get() = MomentCache.eventService

    /** Reports [event] (an EventBuilder or TrackEventParams) to the analytics service. */
    fun track(event: Any?) {
        analysisService?.report(event)
    }

    /** Reports a tap on a moment card (MomentEventBean). */
    fun trackEvent(event: Any?) = track(event)

    /** Reports a moment event to the dot log (MomentTrackBuilder). */
    fun trackDot(builder: Any?) = track(builder)
}
