/*
 * Paces a consumer so that consecutive tasks are at least one interval apart, measured on the
 * monotonic elapsed-realtime clock. A caller invokes waitForWindow after each task. It sleeps for
 * whatever part of the interval has not yet passed and then opens a new window. Both methods are
 * synchronized, so a reset never interleaves with a wait.
 */
package queue

import android.os.SystemClock
import logging.Logging

open class QueueFrequency(limit: Long, step: Long) {

    private var lastWindowStart: Long = 0
    private val TA = QueueFrequency::class.java.simpleName
    // Minimum time between two tasks; 1 when limit is outside 1..step
    private val interval = limit.takeIf { it in 1..step }
            ?.let { step / it }
            ?: 1

    @Synchronized
    @Throws(InterruptedException::class)
    open fun waitForWindow() {
        // With limit 10 and step 1000, interval is 100. If 30 ms have passed, waitFor is 70 and
        // the thread sleeps 70 ms. After a reset, lastWindowStart is 0, so the first wait is
        // skipped.
        val waitFor = interval - (SystemClock.elapsedRealtime() - lastWindowStart);
        Logging.getLogger().d(TA, "count :: waitFor = $waitFor, window = $interval");
        if (waitFor > 0) {
            Logging.getLogger().d(TA, "count :: waiting for $interval");
            Thread.sleep(waitFor)
        } else {
            Logging.getLogger().d(TA, "count :: skipped wait");
        }
        Logging.getLogger().d(TA, "count :: wait end");
        // The stamp is taken after sleeping, so the next interval counts from the end of this
        // wait.
        lastWindowStart = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun reset() {
        Logging.getLogger().i(TA, "reset")
        lastWindowStart = 0
    }

    companion object {
        /**
         * Shared instance whose waitForWindow never sleeps, so tasks are not paced.
         */
        val ZERO: QueueFrequency = object : QueueFrequency(0, 1) {

            override fun waitForWindow() {
                Logging.getLogger().i("QueueFrequency", "ZERO")
            }
        }
    }
}
