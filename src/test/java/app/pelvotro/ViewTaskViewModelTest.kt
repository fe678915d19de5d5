/*
 * Checks the view-task cycle of ViewTaskViewModel against two queued replies: the start call
 * returns delay_time 1, after which the model sends a complete call, whose delay_time 0 ends the
 * cycle. The test moves time forward by idling Robolectric's main looper rather than by sleeping,
 * then confirms no third request follows.
 */
package app.pelvotro

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A view task waits delay_time seconds, reports "complete", and stops once the server answers no delay. */
@RunWith(RobolectricTestRunner::class)
class ViewTaskViewModelTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun taskIsCompletedAfterTheDelay() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"delay_time":1}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"delay_time":0}}"""))
        ViewTaskViewModel(ViewTaskRepository()).getViewTaskDelayTime("c1", "start", "r1", "a1")
        val first = server.takeRequest(10, TimeUnit.SECONDS)
        assertTrue(first!!.body.readUtf8().contains("action=start"))
        // Short 50 ms waits keep the loop advancing the looper clock, which the delayed complete
        // call needs.
        var second = server.takeRequest(50, TimeUnit.MILLISECONDS)
        val deadline = System.currentTimeMillis() + 10_000
        while (second == null && System.currentTimeMillis() < deadline) {
            // Each round adds 200 ms of looper time, so a 1 s delay comes due after about five
            // rounds.
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            second = server.takeRequest(50, TimeUnit.MILLISECONDS)
        }
        assertTrue(second!!.body.readUtf8().contains("action=complete"))
        // Two more seconds of looper time; if delay_time 0 started another wait, a third request
        // would arrive here.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS))
        // Only start and complete: 2 requests.
        assertEquals(2, server.requestCount)
    }
}
