/*
 * A match (three-person video) room opened in the live container: its guest bar's 申请上麦 asks for the member's
 * own free guest seat (a man's seat 2) even where the room's seat list lists only the presenter, and says
 * 已申请上麦; in a full room it says 暂无空闲麦位 once and asks for nothing.
 */
package com.daltavia.feature.live.matchroom

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.business.guestbottom.LiveGuestBottomFragment
import com.daltavia.ui.me.bean.CurrentMember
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
import testsupport.SignedInApp
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class GuestBarApplyMicTest {
    private val server = MockWebServer()
    private val bodies = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<BaseLiveRoomActivity>? = null
    /** The room's seat list, as its join and room_info answers give it: only the held seats. */
    private var seats = """{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"}"""

    @Before
    fun setUp() {
        SignedInApp.start(RuntimeEnvironment.getApplication())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                bodies.add(path + " " + request.body.readUtf8())
                return MockResponse().setBody(
                    if (path.endsWith("/join_room") || path.endsWith("/room_info")) {
                        """{"code":0,"data":{"mode":3,"live_mode":3,"room_id":79,"live_id":7,"status":"live","chat_room_id":"im79",
                        "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},"live_members":[$seats]}}"""
                    } else """{"code":0,"data":{}}"""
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** Opens the room as a member (a man) and gives its guest bar's 申请上麦 once the room has answered. */
    private fun openRoomsApply(): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v79"; new_room_id = "79"; live_id = "7"; mode = "3" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val page = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<LiveMatchRoomFragment>().firstOrNull() }
        assertTrue(idleUntil {
            page()?.viewModel?.currentRoom?.roomId == 79L && page()!!.viewModel.presenter().id == "host1" &&
                bodies.any { it.startsWith("/v3/video_room_base/new_live_room/room_info ") }
        })
        val bar = page()!!.childFragmentManager.findFragmentByTag(RoomPagesJob.GUEST_BOTTOM) as LiveGuestBottomFragment
        return bar.requireView().requireViewById(R.id.guest_bottom_apply)
    }

    private fun requestMic(): String? = bodies.firstOrNull { it.startsWith("/v3/video_room_base/new_live_room/request_mic ") }

    @Test
    fun applyAsksForTheMembersOwnGuestSeatThoughTheSeatListListsOnlyThePresenter() {
        openRoomsApply().performClick()
        assertTrue(bodies.toString(), idleUntil { requestMic() != null })
        assertEquals("2", Regex("\"seq\":(\\d+)").find(requestMic()!!)?.groupValues?.get(1))
        assertTrue(idleUntil { ShadowToast.showedToast("已申请上麦") })
    }

    @Test
    fun applyInAFullRoomSaysNoFreeSeatOnceAndAsksForNone() {
        seats += """,{"id":"g2","nickname":"He","sex":0,"mic_id":2,"mic_type":"video"},{"id":"g3","nickname":"She","sex":1,"mic_id":3,"mic_type":"video"}"""
        val apply = openRoomsApply()
        val before = ShadowToast.shownToastCount()
        apply.performClick()
        assertTrue(idleUntil { ShadowToast.showedToast("暂无空闲麦位") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, ShadowToast.shownToastCount() - before)
        assertEquals(null, requestMic())
    }
}
