/*
 * Each test opens BaseLiveRoomActivity for room 78 in mode 3 against a local MockWebServer, then
 * drives the main looper until the room reacts on its own. The server answers every path
 * containing "new_live_room/" with the room below and anything else with an empty success, and it
 * records each path so the leave call can be checked. The current member is saved as "me" before
 * each test and cleared after it, and the network base URL points at the server only for that
 * span. Every test destroys its activity in a finally block, so a failed assertion still leaves
 * nothing running.
 */
package com.daltavia.feature.live.matchroom

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.event.PlayerStatus
import liveroom.LiveRoomViewModel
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
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the entered room does on its own: it offers its own mic invite after a while
 * (SystemInviteCoroutine), a game's player coming online counts one more member (RoomEventEmitter),
 * and the back key asks before leaving, then leaves the room on the server (FamilyExitCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomEventsTest {
    private val server = MockWebServer()
    /**
     * The server's own threads append to this list while the test thread reads it, so it has to be
     * a concurrent list.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // "me" is neither host1 nor g3, so the member entering the room holds no seat.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        // The host on video mic 1 and a member on the free video seat (status 3); no seat waits (status 2).
        val room = """{"code":0,"data":{"mode":3,"live_mode":3,"room_id":78,"live_id":6,"status":"live","chat_room_id":"im78",
            "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"},
            "live_members":[{"id":"host1","mic_id":1,"mic_type":"video"},{"id":"g3","mic_id":3,"mic_type":"video","mic_status":3}]}}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The recorded path has no query string, so the check on the leave call compares
                // the path alone.
                paths.add(request.requestUrl!!.encodedPath)
                // This test matches on request.path, which keeps the query string, so a
                // "new_live_room/" segment is found wherever it appears.
                return MockResponse().setBody(if (request.path!!.contains("new_live_room/")) room else """{"code":0,"data":{}}""")
            }
        }
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // The latest dialog is cleared here, so getLatestAlertDialog can only return a dialog
        // shown during this test.
        ShadowAlertDialog.reset()
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * new_room_id "78" and mode "3" match room_id and mode in the server's room. setup() carries
     * the activity through create, start, resume and visible before it returns.
     */
    private fun open(): ActivityController<BaseLiveRoomActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v78"; new_room_id = "78"; live_id = "6"; mode = "3" })
        return Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
    }

    /**
     * The view model is found by scanning the activity's ViewModelStore. The result is null until
     * a LiveRoomViewModel is in the store, which is why callers check it with ?. while they wait.
     */
    private fun viewModel(controller: ActivityController<BaseLiveRoomActivity>): LiveRoomViewModel? {
        val store = controller.get().viewModelStore
        return viewmodelutil.viewModelKeys(store)?.map { store.get(it) }?.filterIsInstance<LiveRoomViewModel>()?.firstOrNull()
    }

    /**
     * The loop polls for at most 20 s of real time and returns quietly on timeout, so the
     * assertion after it is what fails. A positive stepMs also moves the looper clock forward,
     * which lets delayed posts run. For example, waitFor(200) moves the clock 200 ms on each
     * round, and each round sleeps 20 ms.
     */
    private fun waitFor(stepMs: Long = 0, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            if (stepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRoomOffersItsOwnMicInviteAfterAWhile() {
        val controller = open()
        try {
            // A step of 200 is needed because the invite only appears after the looper clock has
            // moved on. A plain idle() would never reach it.
            waitFor(200) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals("邀请你视频上麦", shadowOf(dialog).message.toString())
            // Declining keeps the room from offering its invite again.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            // The click handler's posted work has to run before the view model's flag can be read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(viewModel(controller)!!.isInviteBlocked)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aGamePlayerComingOnlineCountsOneMoreMember() {
        val controller = open()
        try {
            // The count is read only after the view model has published a permission state.
            // Without this, the value taken as before could be read too early.
            waitFor { viewModel(controller)?.permissionStateFlow?.value != null }
            val vm = viewModel(controller)!!
            val before = vm.onlineNumFlow.value

            // g9 is not among the room's members, so for example a count of 2 must become 3.
            GameModule.sendEvent(PlayerStatus("g9", true))
            waitFor { vm.onlineNumFlow.value == before + 1 }

            assertEquals(before + 1, vm.onlineNumFlow.value)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theBackKeyAsksThenLeavesTheRoom() {
        val controller = open()
        try {
            waitFor { viewModel(controller)?.permissionStateFlow?.value != null }
            controller.get().onBackPressedDispatcher.onBackPressed()
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals("您确定要退出吗?", shadowOf(dialog).message.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Confirming may finish the activity only after the leave request, so the test waits
            // for isFinishing before it checks the recorded paths.
            waitFor { controller.get().isFinishing }

            assertTrue(paths.contains("/v3/video_room_base/new_live_room/leave_room"))
            assertTrue(controller.get().isFinishing)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
