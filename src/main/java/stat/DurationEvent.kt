/*
 * An analytics event that measures how long something lasted: start marks the beginning, end puts
 * the seconds since then under the given key.
 */
package stat

import analytics.EventBuilder
import android.os.SystemClock

class DurationEvent(eventName: String, private val durationKey: String) : EventBuilder(eventName) {
    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun end() {
        if (startedAt > 0) put(durationKey, (SystemClock.elapsedRealtime() - startedAt) / 1000)
    }
}
