/*
 * Runs KtvApiImpl.closeKtv against a MockWebServer twice, first with an empty scene id and then
 * with r7. It expects the callback to fire and exactly one request to arrive in total.
 */
package app.ktv2

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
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
import org.robolectric.Shadows.shadowOf

// Closing a room's KTV posts ktv/close with the KTV defaults and reports success; a room
// without an id sends nothing.
@RunWith(RobolectricTestRunner::class)
class KtvApiImplTest {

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
    fun closeKtvPostsCloseAndCallsBack() {
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        var closed = false
        val api: KtvApi = KtvApiImpl()

        // The empty sceneId must not reach the server. The single queued answer is kept for the r7
        // call, and the request count below proves the empty call sent nothing.
        runBlocking { api.closeKtv(sceneId = "") { closed = true } }
        runBlocking { api.closeKtv(sceneId = "r7") { closed = true } }
        // Runs up to 500 rounds of 20 ms, about 10 s, pumping the main looper until the callback
        // sets closed. Once closed is set, the remaining rounds do nothing.
        repeat(500) {
            if (!closed) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        assertTrue(closed)
        assertEquals(1, server.requestCount)
        // Besides id, the query carries scene_type ktv, an empty operate_type and scene
        // three_rooms. The method adds these itself, since the call passed only sceneId.
        assertEquals("/v3/video_rooms/ktv/close?id=r7&scene_type=ktv&operate_type=&scene=three_rooms", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
