package com.daltavia.feature.live.matchroom

import android.content.Intent
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import liveroom.LiveRoomViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.AnswersLanded
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A room opened in the live container enters itself through its room page: the page's
 * LiveRoomViewModel runs the entry coroutine (join_room), then joins the room's channels (room_info
 * and the RTC channel), and the seat collector publishes the seats the room answer names.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomEntryTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    private fun room(mode: Int) = """{"code":0,"data":{"mode":$mode,"live_mode":$mode,"room_id":77,"live_id":5,"status":"live",
        "chat_room_id":"im77","rtc_server":{"channel_id":"ch77","access_token":"tk77"},
        "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"},
        "live_members":[{"id":"host1","mic_id":1,"mic_type":"video"},{"id":"g2","mic_id":2,"mic_type":"audio","mic_status":2},
            {"id":"me","mic_id":3,"mic_type":"video"}]}}"""

    @Before
    fun setUp() {
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun enter(mode: Int, check: (LiveRoomViewModel) -> Boolean): LiveRoomViewModel {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.requestUrl!!.encodedPath)
                return MockResponse().setBody(if (request.path!!.contains("new_live_room/")) room(mode) else """{"code":0,"data":{}}""")
            }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; this.mode = "$mode" })
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        try {
            var vm: LiveRoomViewModel? = null
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                // The clock moves on as the wait does, so the room's own short waits (500 ms for the RTC servers) end.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                val store = controller.get().viewModelStore
                vm = viewmodelutil.viewModelKeys(store)?.map { store.get(it) }?.filterIsInstance<LiveRoomViewModel>()?.firstOrNull()
                if (vm != null && check(vm)) break
                Thread.sleep(20)
            }
            return vm!!
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun videoRoomJoinsTheServerThenItsChannels() {
        val rtc = GlobalContext.get().get<app.rtc3.RtcController>()
        val vm = enter(3) { it.permissionStateFlow.value != null && paths.any { p -> p.endsWith("/room_info") } && rtc.isJoinChannelInvoked() }

        val room = paths.filter { it.contains("new_live_room/") }
        assertEquals("/v3/video_room_base/new_live_room/join_room", room.first())
        assertTrue(room.contains("/v3/video_room_base/new_live_room/room_info"))
        // The Open branch ran to its end: the room's permissions are published and the member's RTC join was made.
        assertNotNull(vm.permissionStateFlow.value)
        assertTrue(rtc.isJoinChannelInvoked())
    }

    @Test
    fun audioRoomPublishesItsAudioSeats() {
        // The seats come twice, from the channel join's room_info in the answer's order and from the resync's in its
        // member map's order, in either order: the test waits for both (the join's seats tracked, the resync's read).
        val vm = enter(2) {
            it.seatsKnown.value && ShadowLog.getLogsForTag("ActionTracker")
                .any { e -> e.msg.startsWith("/feature/live/action/handleRtcOrCdn") && e.msg.contains("source=enter_live_room") } &&
                AnswersLanded.idle()
        }

        val seats = vm.micSeatsFlow.value
        assertEquals(mapOf("host1" to "1video", "g2" to "2audio", "me" to "3video"), seats.associate { it.member.id to "${it.mic.micId}${it.mic.type}" })
        // In the three-person audio room the watched seats are the audio ones: g2's seat (status 2) is the watcher seat.
        assertEquals("g2", vm.watcherSeat?.member?.id)
        // The occupied member is the first member of the seats as published, whichever answer came last.
        assertEquals(seats.first { it.member.id.isNotEmpty() }.member.id, vm.occupiedMemberFlow.value.id)
        assertEquals(2, LiveRoomViewModel.mode)
    }
}
