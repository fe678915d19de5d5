/*
 * Checks that VideoChatMessageSenderImpl posts a message to the mock server and hands its callback
 * a VideoChatMsgResponse carrying the sent text. The callback is reached by repeatedly idling
 * Robolectric's main looper until it fires or ten seconds pass. setUp and tearDown reset
 * NetworkManager and the base URL around each test.
 */
package live.chat.message

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoChatMessageSenderTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Here the data is cleared before the server starts; both this and the base URL still come
        // before the send.
        NetworkManager.resetData()
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun sentMessageComesBackWithItsText() {
        server.enqueue(MockResponse().setBody("""{"push_msg":"success"}"""))
        var sent: VideoChatMsgResponse? = null

        VideoChatMessageSenderImpl().sendMessage("hello", "7", "list", "u1") { sent = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass runs the main-thread work posted so far, then sleeps 20 ms so the network
        // thread can answer.
        while (sent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }

        // The answer holds only push_msg, so content "hello" comes from the sent text and not from
        // the server.
        assertEquals("hello", sent!!.content)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        // Content and live id travel as query parameters; the 0 in the path matches none of the
        // four arguments.
        assertEquals("/v3/video_rooms_new/0/push_msg?content=hello&live_id=7", request.path)
    }
}
