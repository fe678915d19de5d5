/*
 * A match (three-person video) room opened in the live container: its presenter gets the 工具 button
 * and the presenter's tools, and the panel's mic toggle switches the room's mics with the room's ids;
 * the room page shows each video seat with the member on it and the room's topic; the activity strip
 * asks for the room's banner with the room's presenter as cupid, shows its page and opens it on a tap; the
 * guest bar's 申请上麦 asks for the member's own free guest seat (a man's seat 2) even where the room's seat
 * lists list only the presenter and says 已申请上麦, in a five-seat room even where a member holds audio mic 2,
 * and in a full room says 暂无空闲麦位 once and asks for nothing.
 */
package com.daltavia.feature.live.matchroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.live.view.banner.fragment.LiveWebFragment
import com.daltavia.live.view.banner.ui.DalmeDexFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.business.tools.LiveMoreToolsFragment
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import liveroom.LiveRoomViewModel
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MatchRoomPresenterAndPagesTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private var controller: ActivityController<BaseLiveRoomActivity>? = null

    /** The room's seats, as its join and room_info answers list them: only the held ones. */
    private var members = """{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},{"id":"g2","nickname":"Guest","mic_id":2,"mic_type":"video"}"""
    private var mode = 3
    private val room get() = """{"code":0,"data":{"mode":$mode,"live_mode":$mode,"room_id":77,"live_id":5,"status":"live","topic":"周末去哪儿",
        "chat_room_id":"im77","rtc_server":{"channel_id":"ch77","access_token":"tk77"},
        "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
        "live_members":[$members]}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath
                return MockResponse().setBody(
                    when {
                        path.contains("new_live_room/") -> room
                        path == "/v3/active/gift/challenge/enter" -> """{"code":0,"data":{"h5_url":"https://h5.test/banner"}}"""
                        else -> """{"code":0,"data":{}}"""
                    }
                )
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ExtCurrentMember.save(null, CurrentMember())
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // The room's clock runs on while the test waits (the strip loads after its delays).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun openRoom(me: String, seats: Int = 2): LiveMatchRoomFragment {
        ExtCurrentMember.save(null, CurrentMember().apply { id = me })
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "$mode" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val page = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<LiveMatchRoomFragment>().firstOrNull() }
        assertTrue(idleUntil { page()?.viewModel?.micSeatsFlow?.value?.size == seats && request("/v3/video_room_base/new_live_room/room_info") != null })
        return page()!!
    }

    private fun request(path: String) = requests.firstOrNull { it.requestUrl!!.encodedPath == path }

    /** The bottom bar's 工具 button once the room has settled (the own live link state is taken 0.5 s after the seats). */
    private fun settledTools(page: LiveMatchRoomFragment): View? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return page.view?.findViewById(R.id.guest_bottom_tools)
    }

    @Test
    fun presenterGetsTheToolsButtonAndTheirTools() {
        val page = openRoom("host1")
        val permission = { page.viewModel.permissionStateFlow.value }
        assertTrue(idleUntil { permission()?.laughter == true })
        assertEquals(View.VISIBLE, settledTools(page)?.visibility)
        assertTrue(permission()!!.noTalk)
        assertTrue(permission()!!.livelink)
    }

    @Test
    fun micToggleSwitchesTheRoomsMicsWithItsIds() {
        val page = openRoom("host1")
        settledTools(page)!!.performClick()
        assertTrue(idleUntil { page.childFragmentManager.findFragmentByTag("/live/live_more_tools")?.view != null })
        val panel = page.childFragmentManager.findFragmentByTag("/live/live_more_tools") as LiveMoreToolsFragment
        panel.toolService.onClick(PresenterToolType.MIC_TOGGLE, panel.requireContext())

        assertTrue(idleUntil { request("/v3/video_room/mic/switch_all_mic") != null })
        val url = request("/v3/video_room/mic/switch_all_mic")!!.requestUrl!!
        assertEquals("5", url.queryParameter("live_id"))
        assertEquals("3", url.queryParameter("mode"))
    }

    @Test
    fun videoRoomShowsItsSeatsWithTheirMembersAndItsTopic() {
        val root = openRoom("me").requireView()
        val seats = root.requireViewById<LinearLayout>(R.id.match_video_container)
        val names = { (0 until seats.childCount).map { (seats.getChildAt(it) as? android.view.ViewGroup)?.findViewById<TextView>(R.id.video_seat_name)?.text?.toString() } }
        assertTrue(idleUntil { names() == listOf("Host", "Guest") })
        val topic = root.requireViewById<TextView>(R.id.match_room_topic)
        assertEquals(View.VISIBLE, topic.visibility)
        assertEquals("周末去哪儿", topic.text.toString())
    }

    @Test
    fun bannerShowsItsPageAndOpensItWithTheRoomsIds() {
        val page = openRoom("me")
        val strip = page.childFragmentManager.findFragmentByTag(RoomPagesJob.BANNER_TAG) as DalmeDexFragment
        val web = { strip.childFragmentManager.fragments.filterIsInstance<LiveWebFragment>().firstOrNull()?.view }
        assertTrue(idleUntil { web() != null })
        assertEquals(View.VISIBLE, strip.requireView().requireViewById<View>(R.id.dalme_dex_main_view).visibility)
        assertEquals("host1", request("/v3/active/gift/challenge/enter")!!.requestUrl!!.queryParameter("cupid_id"))

        web()!!.requireViewById<View>(R.id.banner_view).performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        val extras = started.extras!!.keySet().map { started.extras!!.get(it).toString() }
        assertTrue(extras.toString(), extras.any { it.startsWith("https://h5.test/banner?") && "new_room_id=77" in it && "live_id=5" in it && "cupid_id=host1" in it })
    }

    /** The guest bar's 申请上麦 of the room opened as the member u1 (a man), once both seat lists have come. */
    private fun applyButton(seats: Int): View =
        openRoom("u1", seats).childFragmentManager.findFragmentByTag(RoomPagesJob.GUEST_BOTTOM)!!.requireView().requireViewById(R.id.guest_bottom_apply)

    private fun requestMic() = request("/v3/video_room_base/new_live_room/request_mic")

    @Test
    fun guestBarAsksForTheMembersOwnSeatThoughTheSeatListsListOnlyThePresenter() {
        members = """{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"}"""
        applyButton(1).performClick()
        assertTrue(idleUntil { requestMic() != null })
        assertEquals("2", Regex("\"seq\":(\\d+)").find(requestMic()!!.body.readUtf8())?.groupValues?.get(1))
        assertTrue(idleUntil { ShadowToast.showedToast("已申请上麦") })
    }

    @Test
    fun guestBarInAFiveSeatRoomAsksForTheVideoSeatThoughItsAudioMicIsHeld() {
        mode = 4
        members = """{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},{"id":"a2","nickname":"Voice","mic_id":2,"mic_type":"audio"}"""
        applyButton(2).performClick()
        assertTrue(idleUntil { requestMic() != null })
        assertEquals("2", Regex("\"seq\":(\\d+)").find(requestMic()!!.body.readUtf8())?.groupValues?.get(1))
    }

    @Test
    fun guestBarInAFullRoomSaysNoFreeSeatOnceAndAsksForNone() {
        members += """,{"id":"g3","nickname":"She","sex":1,"mic_id":3,"mic_type":"video"}"""
        val apply = applyButton(3)
        val before = ShadowToast.shownToastCount()
        apply.performClick()
        assertTrue(idleUntil { ShadowToast.showedToast("暂无空闲麦位") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, ShadowToast.shownToastCount() - before)
        assertEquals(null, requestMic())
    }
}
