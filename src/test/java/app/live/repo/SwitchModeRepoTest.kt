package app.live.repo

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
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// The family room's mode switch as the room buttons call it (Koin's SwitchModeRepo): an apply
// (action 5) posts trans_mode with both modes and, on code 0, tells the user the apply was sent.
@RunWith(RobolectricTestRunner::class)
class SwitchModeRepoTest {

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
    fun applyForModeSwitchPostsTransModeAndToasts() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val repo = GlobalContext.get().get<SwitchModeRepo>()

        runBlocking { repo.switchRoomMode(11, 12, "77", "5", 5) }

        val sent = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room_base/new_live_room/trans_mode", sent.path)
        val body = sent.body.readUtf8()
        assertTrue(body, body.contains("current_mode=11") && body.contains("to_mode=12") && body.contains("action=5"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("申请已发送", ShadowToast.getTextOfLatestToast())
    }
}
