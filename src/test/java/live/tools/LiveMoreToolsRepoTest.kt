/*
 * Runs the more-tools repository from the global Koin container against a mock server. The first
 * test subscribes to the result flow before switching all mics so the outcome is not missed. It
 * then expects true and checks the POST's path and query. The second writes plain text into a .jpg
 * file and expects submitReport to make no request at all.
 */
package live.tools

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory

// More tools: the repository comes from the Koin modules the app starts (LiveModules).
@RunWith(RobolectricTestRunner::class)
class LiveMoreToolsRepoTest {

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
    fun switchingAllMicsPostsTheRoomAndReportsSuccess() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val repo = GlobalContext.get().get<LiveMoreToolsRepo>()

        val result = runBlocking {
            // UNDISPATCHED runs the coroutine up to its first suspension right away, so first is
            // collecting before operateAllMic is called.
            val first = async(start = CoroutineStart.UNDISPATCHED) { repo.resultFlow.first() }
            // As the asserted path shows, 12 becomes room_id, 45 live_id, 1 mic_status and 3 mode,
            // and video appears as room_type=VideoRoom.
            repo.operateAllMic("12", "3", "video", "45", 1)
            // The timeout makes a missing emission fail the test instead of blocking forever.
            withTimeout(10_000) { first.await() }
        }

        assertTrue(result)
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/v3/video_room/mic/switch_all_mic?room_id=12&room_type=VideoRoom&live_id=45&mic_status=1&mode=3", request.path)
    }

    @Test
    fun aReportFileThatIsNoImageSendsNothing() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // the host decodes no image from bad bytes, as a device
        val file = java.io.File.createTempFile("report", ".jpg").apply { writeText("not an image"); deleteOnExit() }
        runBlocking { GlobalContext.get().get<LiveMoreToolsRepo>().submitReport(file.path) }
        // requestCount counts every request the server received, so zero means no upload was
        // attempted.
        assertEquals(0, server.requestCount)
    }
}
