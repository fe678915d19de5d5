/*
 * Opens the more-tools panel in a bare FragmentActivity and checks two of its tools. The topic
 * tool, tapped by the presenter, shows the room's topics in a dialog. The reward tool opens the
 * award center page once the room's score challenge entry has loaded. The mock server records
 * every path and answers the topic and challenge paths with fixed bodies, and every other path
 * with room 77. Both tests clear LiveRoomHolder afterwards, and the topic test also clears the
 * seats it placed there.
 */
package com.daltavia.ui.live.business.tools

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.liveroom.service.LiveRoomHolder
import app.liveroom.api.LiveRoomService
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.business.rewardbtn.PresenterRewardTool
import com.daltavia.ui.live.video.widget.view.CupidTopicDialog
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo
import kotlinx.coroutines.runBlocking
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
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

// The presenter's topic and reward tools, reached from the room's more-tools panel (/live/live_more_tools),
// which makes every tool from its /live/presenter_tool route.
@RunWith(RobolectricTestRunner::class)
class TopicAndRewardToolsTest {
    private val server = MockWebServer()
    /**
     * Filled from the mock server's thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return MockResponse().setBody(when {
                    request.path!!.startsWith("/v3/video_rooms/cupid_topics") ->
                        """{"code":0,"data":{"topics":[{"id":"t1","type":"2","content":"聊聊旅行","no_loop":1}]}}"""
                    request.path!!.startsWith("/v3/video_room/score_challenge/entrance") ->
                        """{"code":0,"data":{"is_begin_challenge":2,"challenge_award_center":"https://award.test/center"}}"""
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

    /** The room page with its gift area, where the more-tools tool opens the panel. */
    private fun openPanel(activity: FragmentActivity): LiveMoreToolsFragment {
        activity.setContentView(FrameLayout(activity).apply { id = R.id.room_gift_container })
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "room").commitNow()
        ToolService(host).onClick(PresenterToolType.MORE_TOOLS, activity)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(MoreToolsTool.PANEL) as LiveMoreToolsFragment
    }

    private fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < until) {
            // Sleeps before idling, so background work has time to post results before the main
            // looper runs them. Returns silently after ten seconds.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun topicToolShowsTheTopicsForTheEnteredRoom() {
        // m1 on seat 1, marked as the local user and the host, which makes the local user the
        // presenter.
        val seat = MicSeat2(Member2("m1"), SeatInfo(seatId = 1, type = "video", isSelf = true, isHost = true))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            runBlocking { GlobalContext.get().get<LiveRoomService>().enterLiveRoom(13, 77L, 5L, null, "im77") }
            val panel = openPanel(activity)
            assertTrue(panel.tools.any { it is TopicTool })
            // The member is the presenter on the host seat, as the room's seat list keeps it.
            LiveRoomHolder.updateSeats(listOf(seat))
            // The activity-scoped view model is the one the panel and its tools share.
            val room = panel.getActivityViewModel<LiveRoomViewModel>()
            room.micSeatsFlow.value = listOf(seat)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(room.isPresenter())

            panel.toolService.onClick(PresenterToolType.TOPIC, activity)
            // Waits until the dialog has laid out its one topic, not just until a dialog appears.
            waitFor { (ShadowDialog.getLatestDialog() as? CupidTopicDialog)?.topicList?.childCount == 1 }
            // The entered room carries no invite status, so the topics are asked for status 0.
            assertEquals(listOf("/v3/video_rooms/cupid_topics?online_status=0"), paths.filter { it.contains("cupid_topics") })
            val dialog = ShadowDialog.getLatestDialog() as CupidTopicDialog
            assertTrue(dialog.isShowing)
            assertEquals("聊聊旅行", (dialog.topicList.getChildAt(0) as TextView).text.toString())
            // Dismissed before the activity is destroyed in the finally block.
            dialog.dismiss()
        } finally {
            // Seats are cleared first, then the activity is destroyed, then the room and host are
            // cleared.
            LiveRoomHolder.updateSeats(emptyList())
            controller.pause().stop().destroy()
            AnswersLanded.await()
            LiveRoomHolder.setRoom(null, "test")
            LiveRoomHolder.setHostMember(null)
        }
    }

    @Test
    fun rewardToolOpensTheAwardCenterOfABegunChallenge() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            val panel = openPanel(activity)
            val tool = panel.tools.single { it is PresenterRewardTool } as PresenterRewardTool
            // Entering the room asks for its score-challenge entry.
            runBlocking { GlobalContext.get().get<LiveRoomService>().enterLiveRoom(13, 77L, 5L, null, "im77") }
            // clickUrl is set only once the entry answer is parsed, so waiting on it also waits
            // for that request.
            waitFor { tool.currentState()?.clickUrl != null }
            // Only the room_id parameter's presence is checked, not its value.
            assertTrue(paths.any { it.startsWith("/v3/video_room/score_challenge/entrance?room_id=") })
            assertTrue(tool.isShown())

            panel.toolService.onClick(PresenterToolType.REWARD, activity)
            // Read right after the tap with no idling, so the tap has to start the page directly.
            val started = shadowOf(activity.application).nextStartedActivity
            assertEquals(TransparentWebViewActivity::class.java.name, started.component!!.className)
            // The URL is challenge_award_center from the entry answer.
            assertEquals("https://award.test/center", started.getStringExtra("url"))
        } finally {
            controller.pause().stop().destroy()
            AnswersLanded.await()
            LiveRoomHolder.setRoom(null, "test")
            LiveRoomHolder.setHostMember(null)
        }
    }
}
