package app.liveroom

import app.live.container.LiveRoomRepository
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.V2Member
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

// Entering a room from a list seeds the container's swipe list with it; leaving it (another
// member's room) asks room_slide for its neighbours, and only rooms not yet listed are appended.
@RunWith(RobolectricTestRunner::class)
class LiveContainerDataSourceTest {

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
    fun enteredRoomGetsItsNeighboursAppended() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"room_id":"r1"},{"room_id":"r2","mode":"6"}]}"""))
        val repo = GlobalContext.get().get<LiveRoomRepository>()
        val room = BaseLiveRoom().apply {
            room_id = "r1"
            mode = "6"
            member = V2Member().apply { id = "host9" }
        }

        runBlocking { repo.enterRoom(room, "list") }

        val sent = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertTrue(sent.path, sent.path!!.startsWith("/v3/video_rooms/room_slide?room_id=r1&mode=6"))
        assertEquals(listOf("r1", "r2"), repo.observeRoomList().value.map { it.room_id })
    }
}
