/*
 * Calls the queue package's thread helpers from the Robolectric main thread. It records into one
 * list the order in which the blocks run, then checks the background thread's name and
 * mainHandler's looper.
 */
package queue

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Main-thread work runs inline on the main thread, is posted from elsewhere; background work leaves the main thread. */
@RunWith(RobolectricTestRunner::class)
class ThreadsTest {

    @Test
    fun routesWorkToTheRightThread() {
        val order = mutableListOf<String>()
        // The test runs on the main thread, so this block runs before "after" is added.
        runOnMainThread { order += "inline" }
        // With a 50 ms delay, this block waits until the looper is idled past 50 ms.
        runOnMainThread(50) { order += "delayed" }
        order += "after"
        assertEquals(listOf("inline", "after"), order)

        val bg = CountDownLatch(1)
        var bgThread: Thread? = null
        // countDown comes after the post, so once await returns, the 0 ms post is already queued
        // on the main looper.
        runOnBackground { bgThread = Thread.currentThread(); postToMainThread(0, Runnable { order += "posted" }); bg.countDown() }
        bg.await(10, TimeUnit.SECONDS)
        assertEquals("MlThreadPool", bgThread?.name)
        // Idling 60 ms runs the 0 ms post first and the 50 ms one next, which gives the expected
        // order "posted" then "delayed".
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60))
        assertEquals(listOf("inline", "after", "posted", "delayed"), order)
        assertSame(Looper.getMainLooper(), mainHandler.looper)
    }
}
