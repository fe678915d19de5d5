/*
 * Checks two LiveConnectApi calls made through a service that NetworkManager builds against a
 * MockWebServer. dealInvite must send its LinkInviteResponse as a JSON body, and closeMatch must
 * send a request with no query. Both code-0 answers must read as success. setUp points the base
 * URL at the server and resets built services, so createService picks it up; tearDown resets both
 * again.
 */
package app.liveconnect.api

import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.live_link.repo.bean.LinkInviteResponse
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Answering a link-mic invite posts the answer as JSON; closing the match is a plain GET.
@RunWith(RobolectricTestRunner::class)
class LiveConnectApiTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun dealInviteAndCloseMatch() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val api = NetworkManager.createService(LiveConnectApi::class.java)

        // The two calls are awaited one after the other, so the server sees deal_invite before
        // close_match, the order the takeRequest calls expect.
        val answer = runBlocking { api.dealInvite(LinkInviteResponse("i9", "r1", 1)).await() }
        val closed = runBlocking { api.closeMatch().await() }

        // answer and closed are nullable, so comparing with true fails on both null and false.
        assertEquals(true, answer?.isSuccess)
        assertEquals(true, closed?.isSuccess)
        val deal = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room_base/live_connect/deal_invite", deal.path)
        // Only the invite_id field is checked, so the JSON keys of the other two constructor
        // values are left free.
        assertTrue(deal.body.readUtf8().contains("\"invite_id\":\"i9\""))
        assertEquals("/v3/live_connect/close_match", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
