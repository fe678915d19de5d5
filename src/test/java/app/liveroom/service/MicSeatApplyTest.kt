/*
 * Drives the repository's suspend call against a local HTTP server, then reads back every recorded
 * request in arrival order. The server answers each request with a code-0 envelope and empty data.
 * Setup points the network config at the server and clears network state. Teardown undoes both
 * before stopping the server, so the base URL does not leak into later tests.
 */
package app.liveroom.service

import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Taking an audio mic seat through the room session repository from Koin: the server is asked to
// put the member on seat 3 of the room (operate type 0 on an "audio" seat), then the room is resynced.
@RunWith(RobolectricTestRunner::class)
class MicSeatApplyTest {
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
    fun audioMicApplyAsksTheServerAndResyncsTheRoom() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":0,"data":{}}""")
        }
        val repo = GlobalContext.get().get<LiveRoomRepo>()
        val room = LiveRoom().apply { mode = 13; roomId = 77; liveId = 5 }

        val ok = runBlocking {
            // The call runs as a child of runBlocking. Work the repository posts to the main
            // thread runs only when the Robolectric main looper is idled, which the loop below
            // does every 20 ms. The 20 s timeout fails the test instead of letting it hang.
            val result = async { repo.applyForAudioMic(room, 3) }
            withTimeout(20_000) {
                while (!result.isCompleted) {
                    ShadowLooper.idleMainLooper()
                    delay(20)
                }
            }
            result.await()
        }

        assertTrue(ok)
        // requestCount counts every request the server received, so this drains all of them in
        // order. The 10 s wait only matters if a request is still in flight.
        val requests = List(server.requestCount) { server.takeRequest(10, TimeUnit.SECONDS)!! }
        val operate = requests.first { it.path == "/v3/video_room_base/new_live_room/operate_mic" }
        val body = JSONObject(operate.body.readUtf8())
        assertEquals(77L, body.getLong("room_id"))
        assertEquals(0, body.getInt("operate_type"))
        assertEquals(3, body.getJSONObject("mic").getInt("seq"))
        assertEquals("audio", body.getJSONObject("mic").getString("init_seq_type"))
        // The operate_mic request must come before the last room_info request, meaning at least
        // one room resync follows the seat call.
        assertTrue(requests.indexOf(operate) < requests.indexOfLast { it.path!!.contains("new_live_room/room_info") })
    }
}
