/*
 * Measures the cold start: the time from Application.onCreate to the creation of the first
 * activity. It is enabled by markAppCreate and switches itself off once the first activity has
 * been marked, so later activities do not count.
 */
package app.delegate

import android.os.SystemClock
import log.Logger2

object LaunchMonitor {

    private const val TAG = "LaunchMonitor"

    @Volatile
    private var enabled = false
    private var appCreateTime = 0L

    /** Time from app creation to the first activity, or -1 until both are marked. */
    var coldStartCost = -1L
        private set

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun markAppCreate() {
        appCreateTime = SystemClock.elapsedRealtime()
        coldStartCost = -1L
        enabled = true
    }

    @JvmStatic
    fun markFirstActivityCreate() {
        if (!enabled) return
        enabled = false
        coldStartCost = SystemClock.elapsedRealtime() - appCreateTime
        Logger2.i(TAG, "markFirstActivityCreate :: cold start cost = $coldStartCost ms")
    }
}
