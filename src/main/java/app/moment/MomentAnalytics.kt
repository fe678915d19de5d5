/*
 * Forwards analytics events to the analysis service shared through MomentCache, tagging each with
 * modular=true; events are dropped when no service is registered.
 */
package app.moment

import analysis.AnalysisService
import analytics.EventBuilder
import logging.Logger

internal object MomentAnalytics {

    val logger: Logger
        get() = MomentCache.logger

    val eventService: AnalysisService?
        get() = MomentCache.eventService

    fun logEvent(event: EventBuilder?) {
        val service = eventService?: return

        event?.put("modular", true)
        service.report(event)
    }

}
