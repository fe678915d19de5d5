/*
 * Runs a repeating countdown on a coroutine scope and reports progress to a Listener. start()
 * launches one job on Dispatchers.Default that counts remainingTime down in interval-sized steps
 * and switches to Dispatchers.Main for every listener call. Loop counters and the remaining time
 * are shared state that cancel(), reset() and the running job all touch. reset() must run before
 * start() for a full countdown, because cancel() leaves the remaining time where it stopped.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine-based CountDownTimer
 *
 * Features:
 * - Interrupt handling (cancel)
 * - Reset functionality
 * - Loop support with loop finish event
 *
 * @property totalTime Total countdown time in milliseconds
 * @property interval Tick interval in milliseconds
 * @property loopCount Number of loops to perform (0 = single run, negative = infinite, positive = specific loops)
 * @property listener Listener for timer events
 */
class CoroutineCountDownTimer private constructor(
    private val totalTime: Long,
    private val interval: Long,
    private val loopCount: Int,
    private val listener: Listener,
    private val coroutineScope: CoroutineScope
) {
    /**
     * The constructor is private, so create2 is the only way to build a timer; its loopCount
     * defaults to -1, which means infinite loops.
     */
    companion object {
        /**
         * Create a new CoroutineCountDownTimer with the specified parameters
         * @param totalTime Total countdown time in milliseconds
         * @param interval Tick interval in milliseconds
         * @param loopCount Number of loops (0 = single, negative = infinite, positive = specific count)
         * @param listener Listener for timer events
         * @param scope CoroutineScope for coroutine management
         * @return New CoroutineCountDownTimer instance
         */
        fun create2(
            totalTime: Long,
            interval: Long,
            loopCount: Int = -1,
            listener: Listener,
            scope: CoroutineScope
        ): CoroutineCountDownTimer {
            return CoroutineCountDownTimer(totalTime, interval, loopCount, listener, scope)
        }
    }

    /**
     * The countdown job delivers every callback on Dispatchers.Main; start's "already running"
     * onError is the exception and runs on the caller's thread.
     */
    interface Listener {
        /**
         * Called when a further loop starts after a finished one
         * @param currentLoop The loop number starting (1-based)
         * @param totalLoops The total number of loops (-1 for infinite)
         */
        fun onLoopStart(currentLoop: Int, totalLoops: Int)

        /**
         * Called periodically during countdown
         * @param millisUntilFinished Milliseconds remaining in current loop
         * @param currentLoop The current loop number (1-based)
         * @param totalLoops The total number of loops (-1 for infinite)
         */
        fun onTick(millisUntilFinished: Long, currentLoop: Int, totalLoops: Int)

        /**
         * Called when a loop cycle completes
         * @param currentLoop The current loop number that just finished (1-based)
         * @param totalLoops The total number of loops (-1 for infinite)
         */
        fun onLoopFinish(currentLoop: Int, totalLoops: Int)

        /**
         * Called when timer is cancelled
         */
        fun onCancel()

        /**
         * Called when an error occurs
         * @param error The error message
         */
        fun onError(error: String)
    }

    // State tracking
    private var job: Job? = null
    /**
     * Shared between the job and reset(), and kept across cancel(), so a later start() resumes
     * from the time left.
     */
    private val remainingTime = AtomicLong(totalTime)
    /**
     * Only read by the countdown loop, which holds still while it is true; here it is only ever
     * set to false.
     */
    private var paused = false
    /**
     * 1-based once a loop begins; hasLoopsRemaining compares it with loopCount.
     */
    private var currentLoop = 0
    private var completedLoops = 0

    /**
     * Check if timer is currently running
     */
    fun isRunning(): Boolean = job?.isActive == true

    /**
     * Cancel the timer and reset state
     */
    fun cancel() {
        // Stops the job but keeps remainingTime and the loop counters.
        cancelJob()
    }

    /**
     * Reset the timer to initial state
     */
    fun reset() {
        // The job is cancelled first so it stops writing remainingTime before the state below is
        // restored.
        cancelJob()
        remainingTime.set(totalTime)
        paused = false
        currentLoop = 0
        completedLoops = 0

        // Notify listener of reset state (on main thread)
        coroutineScope.launch(Dispatchers.Main) {
            // Reports the full time with loop 0 so the display shows the reset state.
            listener.onTick(totalTime, 0, computeLoopLimit())
        }
    }

    /**
     * Restart the timer from beginning
     */
    fun restart() {
        // reset() clears the job, so the isRunning check in start() passes.
        reset()
        start()
    }

    /**
     * Start the countdown timer
     */
    fun start() {
        // isRunning is false after cancel() or reset() because they null the job.
        if (isRunning()) {
            listener.onError("Timer is already running")
            return
        }

        job = coroutineScope.launch(Dispatchers.Default) {
            try {
                // Reset loop counter and completed loops
                currentLoop = 0
                // Counters restart at every start(), but remainingTime does not, so a resumed run
                // counts its partial loop as loop 1.
                completedLoops = 0

                // Run loops based on loopCount setting
                while (hasLoopsRemaining() && isActive) {
                    // Increment current loop counter
                    currentLoop++

                    // Main countdown loop
                    var remaining = remainingTime.get()
                    // For totalTime 2500 and interval 1000, ticks report 2500, 1500 and 500, with
                    // delays of 1000, 1000 and 500.
                    while (remaining > 0 && isActive) {
                        if (paused) {
                            // Polls every 100 ms without subtracting anything from remainingTime.
                            delay(100)
                            continue
                        }

                        // Post update to main thread
                        withContext(Dispatchers.Main) {
                            // The tick is sent before the delay, so the first tick shows the full
                            // remaining time.
                            listener.onTick(remaining, currentLoop, computeLoopLimit())
                        }

                        // Time chunking
                        val next = min(interval, remaining)
                        // min keeps the last step from running past zero.
                        delay(next)
                        // Updates the shared value so that a cancelled run leaves the correct
                        // remainder.
                        remaining = remainingTime.addAndGet(-next)
                    }

                    // Check if loop completed normally (not cancelled)
                    if (isActive && remaining <= 0) {
                        // Increment completed loops counter
                        completedLoops++

                        // Notify listener that loop finished
                        withContext(Dispatchers.Main) {
                            listener.onLoopFinish(currentLoop, computeLoopLimit())
                        }

                        // If we have more loops to run, reset remaining time
                        if (hasLoopsRemaining()) {
                            // Without refilling, the next inner loop would see zero and finish at
                            // once.
                            remainingTime.set(totalTime)
                            withContext(Dispatchers.Main) {
                                listener.onLoopStart(currentLoop + 1, computeLoopLimit())
                            }
                        } else {
                            // Last loop done
                            break
                        }
                    }
                }

                // Stopped while inactive after at least one completed loop
                if (!isActive && completedLoops > 0) {
                    withContext(Dispatchers.Main) {
                        // Reports how many loops completed when the outer loop stopped because the
                        // job was no longer active.
                        listener.onLoopStart(completedLoops, computeLoopLimit())
                    }
                }
            } catch (e: CancellationException) {
                // Timer was cancelled
                withContext(NonCancellable + Dispatchers.Main) {
                    // Reached when the job is cancelled while it is suspended in delay or
                    // withContext; NonCancellable lets the cancelled job still reach the main thread.
                    listener.onCancel()
                }
            } catch (e: Exception) {
                // Other error
                withContext(Dispatchers.Main) {
                    // Any other exception ends the run and is passed on as a message.
                    listener.onError("Timer error: ${e.message}")
                }
            }
        }
    }

    /**
     * Cancel the current job
     */
    private fun cancelJob() {
        // Job.cancel does not wait for the coroutine to finish.
        job?.cancel("Timer cancelled by user")
        job = null
        paused = false
    }

    /**
     * Check if there are more loops to run
     * @return true if there are more loops remaining, false otherwise
     *
     * Loop behavior:
     * - 0: Single run mode (no repeats)
     * - negative: Infinite repeats
     * - positive numbers: Fixed number of repeats
     */
    private fun hasLoopsRemaining(): Boolean {
        return when {
            // With loopCount 0 this holds only before the first increment, so exactly one loop
            // runs.
            loopCount == 0 -> currentLoop == 0  // Single run mode: only run once
            // For loopCount 3, currentLoop takes the values 1, 2 and 3, then the check fails.
            loopCount < 0 -> true              // Infinite mode: always has more loops
            else -> currentLoop < loopCount    // Fixed count: run until reaching loop count
        }
    }

    /**
     * Compute the loop limit value passed to the listener
     * Returns -1 for single run and infinite loops, otherwise the specified loop count
     */
    private fun computeLoopLimit(): Int {
        // Both 0 and any negative loopCount report -1, so single and infinite runs look the same
        // to the listener.
        return if (loopCount <= 0) -1 else loopCount
    }
}
