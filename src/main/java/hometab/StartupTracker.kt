/*
 * Measures the cold start: the time from process start (this object's first use) until the main
 * screen's tabs are being built.
 */
package hometab

import android.os.SystemClock
import android.util.Log

object StartupTracker {
    private val processStart = SystemClock.elapsedRealtime()
    var mainCreateCost: Long = -1L
        private set

    fun onMainCreate() {
        if (mainCreateCost < 0) {
            mainCreateCost = SystemClock.elapsedRealtime() - processStart
            Log.d("StartupTracker", "onMainCreate :: cost = $mainCreateCost ms")
        }
    }
}
