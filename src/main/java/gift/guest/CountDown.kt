/*
 * The return-gift popup's interval: isFinished answers true when no interval is running (the
 * first time, or intervalMillis after the last true answer) and starts the next interval.
 */
package gift.guest

import android.os.SystemClock

class CountDown(private val intervalMillis: Long) {

    private var startedAt = -1L

    fun isFinished(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (startedAt >= 0 && now - startedAt < intervalMillis) return false
        startedAt = now
        return true
    }
}
