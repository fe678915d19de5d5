package unnamed

import android.os.Looper
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A single-run countdown ticks the remaining time on the main thread and then reports the loop's end;
 * an endless one reports each further loop's start, and its cancel.
 */
@RunWith(RobolectricTestRunner::class)
class CoroutineCountDownTimerTest {

    private val events = mutableListOf<String>()

    private fun timer(totalTime: Long, loopCount: Int) =
        CoroutineCountDownTimer.create2(totalTime, 100, loopCount, object : CoroutineCountDownTimer.Listener {
            override fun onLoopStart(currentLoop: Int, totalLoops: Int) { events += "start $currentLoop/$totalLoops" }
            override fun onTick(millisUntilFinished: Long, currentLoop: Int, totalLoops: Int) { events += "tick $millisUntilFinished" }
            override fun onLoopFinish(currentLoop: Int, totalLoops: Int) { events += "finish $currentLoop/$totalLoops" }
            override fun onCancel() { events += "cancel" }
            override fun onError(error: String) { events += "error" }
        }, GlobalScope)

    private fun awaitEvent(event: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (event !in events && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun countsDownOneLoop() {
        timer(250, 0).start()
        awaitEvent("finish 1/-1")
        Thread.sleep(150)
        shadowOf(Looper.getMainLooper()).idle()
        // A single run reports its loop limit as -1, as infinite runs do, and no further loop.
        assertEquals(listOf("tick 250", "tick 150", "tick 50", "finish 1/-1"), events)
    }

    @Test
    fun endlessCountdownReportsEachLoopStartAndItsCancel() {
        val timer = timer(100, -1)
        timer.start()
        awaitEvent("start 2/-1")
        timer.cancel()
        awaitEvent("cancel")
        assertEquals(listOf("tick 100", "finish 1/-1", "start 2/-1"), events.take(3))
        assertEquals("cancel", events.last())
    }
}
