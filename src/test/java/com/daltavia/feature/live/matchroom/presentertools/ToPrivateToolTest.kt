/*
 * Opens the more-tools panel in a plain FragmentActivity and enters room 77 through the
 * LiveRoomService from Koin. It then drives the to-private tool against a MockWebServer. The
 * dispatcher records each request as path plus body and answers by path: an empty apply list, a
 * bare success for trans_mode, and mode-13 room info for anything else. The tool is looked up only
 * after the room is entered and AnswersLanded is idle. The finally block clears LiveRoomHolder's
 * room and host member, which outlive the test.
 */
package com.daltavia.feature.live.matchroom.presentertools

import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.liveroom.api.LiveRoomService
import app.liveroom.service.LiveRoomHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.business.tools.LiveMoreToolsFragment
import com.daltavia.ui.live.business.tools.MoreToolsTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import com.obrovan.core.liveroom.ui.switchmode.send.SendInviteSwitchModeDialog
import kotlinx.coroutines.runBlocking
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

// The presenter's to-private tool from the more-tools panel: a tap asks who applied for the private
// room; with nobody applied the invite dialog opens, and its confirm asks to switch the room.
@RunWith(RobolectricTestRunner::class)
class ToPrivateToolTest {
    private val server = MockWebServer()
    /**
     * Each entry is the path, a space, then the body, so one contains check matches a value in
     * either the query or the form body.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request.path + " " + request.body.readUtf8())
                return MockResponse().setBody(when {
                    // An empty applicant list is the case in which the invite dialog opens.
                    request.path!!.contains("get_male_apply_list") -> """{"code":0,"data":[]}"""
                    request.path!!.contains("trans_mode") -> """{"code":0}"""
                    else -> """{"code":0,"data":{"mode":13,"live_mode":13,"room_id":77,"live_id":5,"status":"live",
                        "chat_room_id":"im77","rtc_server":{"channel_id":"ch77"},
                        "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"}}}"""
                })
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Unlike the other polling helpers, this one never fails. After 10 seconds it returns quietly
     * and leaves failures to the next assertion. check runs before each sleep, so a condition that
     * already holds returns at once.
     */
    private fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun toPrivateToolInvitesIntoThePrivateRoom() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            // Gives the activity a view with the room_gift_container id as its content.
            activity.setContentView(FrameLayout(activity).apply { id = R.id.room_gift_container })
            val host = Fragment()
            activity.supportFragmentManager.beginTransaction().add(host, "room").commitNow()
            // Tapping MORE_TOOLS adds LiveMoreToolsFragment to the activity's manager under the
            // MoreToolsTool.PANEL tag.
            ToolService(host).onClick(PresenterToolType.MORE_TOOLS, activity)
            shadowOf(Looper.getMainLooper()).idle()
            val panel = activity.supportFragmentManager.findFragmentByTag(MoreToolsTool.PANEL) as LiveMoreToolsFragment
            assertTrue(panel.tools.any { it is ToPrivateTool })
            // Enters mode 13, room 77, live 5 with chat room im77. The server's default answer
            // describes the same room.
            runBlocking { GlobalContext.get().get<LiveRoomService>().enterLiveRoom(13, 77L, 5L, null, "im77") }
            // Waits until the panel's service has a to-private tool and all pending answers have
            // landed.
            waitFor { panel.toolService.getTool(PresenterToolType.TO_PRIVATE) != null && AnswersLanded.idle() }

            panel.toolService.onClick(PresenterToolType.TO_PRIVATE, activity)
            waitFor { panel.childFragmentManager.findFragmentByTag("SendInviteSwitchModeDialog") != null }
            // The tap first asks for page 1 of the male apply list. The invite dialog opens only
            // after that answer.
            assertTrue(requests.any { it.contains("/v3/video_room/get_male_apply_list") && it.contains("page=1") })
            val invite = panel.childFragmentManager.findFragmentByTag("SendInviteSwitchModeDialog") as SendInviteSwitchModeDialog
            assertEquals("是否进入专属直播间", invite.contentView.text.toString())

            // The confirm (the dialog's second button) asks to switch to the private video room.
            val buttons = (invite.requireView() as LinearLayout).getChildAt(1) as LinearLayout
            (buttons.getChildAt(1) as TextView).performClick()
            // waitFor does not fail on timeout, so single below throws if no trans_mode request,
            // or more than one, was recorded.
            waitFor { requests.any { it.contains("trans_mode") } }
            val switch = requests.single { it.contains("trans_mode") }
            // to_mode must carry RoomMode.THREE_VIDEO_PRIVATE's value.
            assertTrue(switch, switch.contains("to_mode=" + app.errors.RoomMode.THREE_VIDEO_PRIVATE.value))
        } finally {
            controller.pause().stop().destroy()
            // Waits for answers still in flight before the room holder is cleared and tearDown
            // stops the server.
            AnswersLanded.await()
            LiveRoomHolder.setRoom(null, "test")
            LiveRoomHolder.setHostMember(null)
        }
    }
}
