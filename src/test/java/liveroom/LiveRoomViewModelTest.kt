package liveroom

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import ktv.AudienceListState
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

// Room VM: the live-room view model comes from the Koin module set LiveModules.koinModules() with
// its session repository (LiveRoomRepoImpl); entering a room by its ids asks the server for the
// room and answers Open with the mapped room.
@RunWith(RobolectricTestRunner::class)
class LiveRoomViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData() // services an earlier test's room view model built for its server
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun enterLiveRoomByIdsOpensTheRoom() {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"mode":13,"live_mode":13,"room_id":77,"live_id":5,"status":"live",
               "chat_room_id":"im77","rtc_server":{"channel_id":"ch77"},
               "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"}}}"""))
        val vm = GlobalContext.get().get<LiveRoomViewModel>()

        val state = runBlocking { vm.liveRoomRepo.enterLiveRoom(13, 77L, 5L, null, "im77") }

        assertTrue(state is AudienceListState.Open)
        assertEquals(77L, state?.room?.roomId)
        assertEquals("ch77", state?.room?.rtcChannelId)
        assertEquals("/v3/video_room_base/new_live_room/room_info", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
