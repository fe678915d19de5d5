package queue

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A queue of 10 per second runs posted tasks one at a time, in order, paced 100 ms apart. */
@RunWith(RobolectricTestRunner::class)
class ThrottledTaskQueueTest {

    @Test
    fun postedTasksRunInOrderAndPaced() {
        val queue = createQueue(5, Scheduler.DEFAULT, QueueFrequency(10, 1000)) as ThrottledTaskQueue
        val ran = Collections.synchronizedList(mutableListOf<Pair<Int, Long>>())
        val done = CountDownLatch(3)
        queue.post { ran += -1 to 0L } // not started yet: dropped
        queue.start()
        for (i in 1..3) queue.post { ran += i to System.nanoTime(); done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        queue.destroy()
        assertEquals(listOf(1, 2, 3), ran.map { it.first })
        // The first window after start is open; from then on tasks wait out the 100 ms interval.
        assertTrue((ran[2].second - ran[0].second) / 1_000_000 >= 90)
    }
}
