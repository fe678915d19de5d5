/*
 * Times a member's session in a small-team room: start marks the beginning, stop ends it and keeps
 * the length of the session just ended.
 */
package callback

import android.os.SystemClock

class GroupCallback {
    private var startedAt = 0L

    /** Length of the last ended session in milliseconds. */
    var lastDurationMs = 0L
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt > 0L) {
            lastDurationMs = SystemClock.elapsedRealtime() - startedAt
            startedAt = 0L
        }
    }
}
