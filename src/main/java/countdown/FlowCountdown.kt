/*
 * A seconds countdown on the main thread that reports through tickFlow: start(seconds) ticks ACTIVE
 * with the seconds left, once at once and then every second, and FINISHED when none are left;
 * cancel stops it without a FINISHED tick. A new start replaces a running one.
 */
package countdown

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class FlowCountdown {

    /** One tick: the status and the seconds left. */
    class Tick(val status: CountdownStatus, val remaining: Long)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    private val ticks = MutableSharedFlow<Tick>(extraBufferCapacity = 16)
    val tickFlow: SharedFlow<Tick> = ticks

    fun start(seconds: Long) {
        job?.cancel()
        job = scope.launch {
            var left = seconds
            while (left > 0) {
                ticks.emit(Tick(CountdownStatus.ACTIVE, left))
                delay(1000)
                left--
            }
            ticks.emit(Tick(CountdownStatus.FINISHED, 0))
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
