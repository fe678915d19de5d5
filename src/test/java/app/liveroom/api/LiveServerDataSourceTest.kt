/*
 * Checks that enterRoom on the Koin-provided LiveRoomService posts the room id to room_info. The
 * answer must map into an AudienceListState.Success whose room carries the RTC channel, the IM
 * room id and the female guest, and whose seat holds the owner. A room equal to the state's room
 * must also be the current value of observeLiveRoom, so callers reading either path see the same
 * data. Finally the request path and form body are checked.
 */
package app.liveroom.api

import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.live.bean.LiveRoom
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

// The room's server data source, reached through the Koin module set LiveModules.koinModules():
// entering a live room maps the room_info answer to the room, its host seat and a Success state.
@RunWith(RobolectricTestRunner::class)
class LiveServerDataSourceTest {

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
    fun enterRoomMapsRoomInfoToRoomAndHostSeat() {
        // The answer lists two live members: host1, the owner, on mic 1, and g2 with sex 1 on mic
        // 2. The test expects g2 as femaleId and host1 as the seat's member.
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"mode":13,"live_mode":13,"room_id":77,"live_id":5,"status":"live",
               "chat_room_id":"im77","rtc_server":{"channel_id":"ch77"},
               "owner_member":{"id":"host1","nickname":"H","mic_id":1,"mic_type":"video"},
               "live_members":[{"id":"host1","mic_id":1,"mic_type":"video"},{"id":"g2","sex":1,"mic_id":2,"mic_type":"audio"}]}}"""))
        val source = GlobalContext.get().get<LiveRoomService>()
        // Of these values, only room_id=77 is checked in the sent form body.
        val request = LiveRoom().apply { roomId = 77; liveId = 5; mode = 13 }

        val result = runBlocking { source.enterRoom(request) }

        val state = result.state as AudienceListState.Success
        assertEquals(77L, state.room?.roomId)
        assertEquals("ch77", state.room?.rtcChannelId)
        assertEquals("im77", state.room?.imRoomId)
        assertEquals("g2", state.room?.femaleId)
        // With mode and live_mode both 13 in the answer, the mapped room is expected to be a
        // family room.
        assertTrue(state.room!!.isFamilyRoom)
        assertEquals("host1", state.seat?.member?.id)
        assertEquals(state.room, source.observeLiveRoom().value)
        val sent = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room_base/new_live_room/room_info", sent.path)
        assertTrue(sent.body.readUtf8().contains("room_id=77"))
    }
}
