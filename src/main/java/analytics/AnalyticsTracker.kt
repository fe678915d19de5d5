/*
 * Tracks the game SDK's analytics events: each is logged with its parameters and handed to the
 * uploader the host app sets. instance is null until the host creates the tracker.
 */
package analytics

import android.util.Log
import app.analytics2.AnalyticsEvent

class AnalyticsTracker(private val uploader: (String, Map<String, String>) -> Unit) {

    fun track(event: AnalyticsEvent) {
        val params = event.toParams()
        Log.d("AnalyticsTracker", "${event.eventName} $params")
        uploader(event.eventName, params)
    }

    companion object {
        @JvmStatic
        var instance: AnalyticsTracker? = null
    }
}
