/*
 * Named stay timers for analytics: startTimer marks when the user arrived somewhere, getStayDuration
 * gives the seconds since then (0 when no timer runs), stopTimer ends it; track sends an event with
 * its properties through the sensors tracker.
 */
package stat

import android.os.SystemClock
import com.daltavia.base.sensors.model.SensorsModel
import sensors.SensorsStat
import java.util.concurrent.ConcurrentHashMap

object StayDurationTracker {
    private val startedAt = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun startTimer(key: String) {
        startedAt[key] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun getStayDuration(key: String): Long =
        startedAt[key]?.let { (SystemClock.elapsedRealtime() - it) / 1000 } ?: 0L

    @JvmStatic
    fun stopTimer(key: String) {
        startedAt.remove(key)
    }

    @JvmStatic
    fun track(event: String, model: SensorsModel) = SensorsStat.track(event, model)
}
