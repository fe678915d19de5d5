package app.melveren.di

import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// E5/E6: opening a love-video room (MelveRenActivity.show) builds the room screen, whose view model
// comes from Koin (melveRenRoomModule); entering asks the server for the room's info.
@RunWith(RobolectricTestRunner::class)
class MelveRenRoomScreenTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun openedRoomEntersThroughItsViewModel() {
        server.enqueue(MockResponse().setBody("""{"room_id":"r1","mode":"video","live_id":"5"}"""))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val room = MelveRenRoom().apply { room_id = "r1"; mode = "video" }

        MelveRenActivity.show(from, room, null, 1, null, null, "u1", false)
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sent = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room/love_room/info", sent.requestUrl!!.encodedPath)
        assertEquals("r1", sent.requestUrl!!.queryParameter("room_id"))
        assertTrue(screen.supportFragmentManager.fragments.isNotEmpty())
    }
}
