package unnamed

import android.os.Looper
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A single-run countdown ticks the remaining time on the main thread and then reports the loop's end. */
@RunWith(RobolectricTestRunner::class)
class CoroutineCountDownTimerTest {

    @Test
    fun countsDownOneLoop() {
        val events = mutableListOf<String>()
        val timer = CoroutineCountDownTimer.create2(250, 100, 0, object : CoroutineCountDownTimer.Listener {
            override fun onLoopStart(currentLoop: Int, totalLoops: Int) { events += "start $currentLoop/$totalLoops" }
            override fun onTick(millisUntilFinished: Long, currentLoop: Int, totalLoops: Int) { events += "tick $millisUntilFinished" }
            override fun onLoopFinish(currentLoop: Int, totalLoops: Int) { events += "finish $currentLoop/$totalLoops" }
            override fun onCancel() { events += "cancel" }
            override fun onError(error: String) { events += "error" }
        }, GlobalScope)
        timer.start()
        val deadline = System.currentTimeMillis() + 10_000
        while (events.none { it.startsWith("start") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A single run reports its loop limit as -1, as infinite runs do.
        assertEquals(listOf("tick 250", "tick 150", "tick 50", "finish 1/-1", "start 1/-1"), events)
    }
}
