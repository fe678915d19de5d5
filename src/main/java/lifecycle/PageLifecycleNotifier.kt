/*
 * Tells that a list page left the screen: notifyPause records when, for the page-stay reports.
 */
package lifecycle

import android.os.SystemClock

object PageLifecycleNotifier {
    /** Elapsed real time (ms) of the last pause; 0 before any. */
    @Volatile
    var lastPauseAt: Long = 0L
        private set

    fun notifyPause() {
        lastPauseAt = SystemClock.elapsedRealtime()
    }
}
