/*
 * Records when each startup stage begins and ends, on the elapsed-realtime clock, and keeps the
 * duration of every finished stage. An end without a recorded begin is ignored.
 */
package startup

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

object StartupTracker {

    enum class Stage { CONSTRUCT, ATTACH_BASE_CONTEXT, ON_CREATE }

    private val begins = ConcurrentHashMap<Stage, Long>()
    private val durations = ConcurrentHashMap<Stage, Long>()

    /** [start] true marks the beginning of [stage], false its end. */
    @JvmStatic
    fun track(stage: Stage, start: Boolean) {
        val now = SystemClock.elapsedRealtime()
        if (start) {
            begins[stage] = now
        } else {
            begins[stage]?.let { durations[stage] = now - it }
        }
    }
}
