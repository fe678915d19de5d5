/*
 * A private video room in mode 1 is opened with only host1 seated, so the member "me" enters
 * without a seat. The test waits for the invite dialog, collects its texts and clicks its one
 * matching button, then reads the form body of the single /v3/video_room_base/check request. The
 * server answers paths containing "new_live_room/" with the room and everything else with an empty
 * success. Teardown clears the helper's dialog and the static LiveRoomViewModel.mode, because both
 * outlive the activity.
 */
package com.daltavia.feature.live.matchroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.widget.view.CustomVideoDialog
import com.daltavia.ui.me.bean.CurrentMember
import live.syrivel.PrivateBlindDateHelper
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A member in a private video room who holds no seat is invited to go on the mic as a guest
 * (SeatCollectLambda's "private_room_not_on_stage" -> PrivateBlindDateHelper.enter); taking the
 * invite checks the room on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateRoomGuestInviteTest {
    private val server = MockWebServer()
    /**
     * Whole requests are kept rather than paths, so the body of the check call can be read
     * afterwards.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun setUp() {
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        // The only seated member is host1, and nobody else holds a mic.
        val room = """{"code":0,"data":{"mode":1,"live_mode":1,"room_id":81,"live_id":9,"status":"live","chat_room_id":"im81",
            "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"},
            "live_members":[{"id":"host1","mic_id":1,"mic_type":"video"}]}}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return MockResponse().setBody(if (request.path!!.contains("new_live_room/")) room else """{"code":0,"data":{}}""")
            }
        }
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // The dialog is held by the helper's shared instance, so it is cleared here or it would
        // still be there in the next test.
        PrivateBlindDateHelper.instance.clearDialog()
        ExtCurrentMember.save(null, CurrentMember())
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Only tasks that are already due get run, and the looper clock is never moved forward. The
     * invite therefore has to appear without any delay in looper time.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Buttons are collected depth-first through the view tree, so their order follows the layout.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun seatlessMemberOfAPrivateRoomIsInvitedAndTakingItChecksTheRoom() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v81"; new_room_id = "81"; live_id = "9"; mode = "1" })
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        try {
            // The safe cast lets the loop keep waiting while some other kind of dialog is the
            // latest one.
            waitFor { (ShadowDialog.getLatestDialog() as? CustomVideoDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as CustomVideoDialog
            assertTrue(dialog.isShowing)
            val texts = mutableListOf<String>()
            // A Button is also a TextView, so button labels end up in this list as well.
            fun collect(v: View) { if (v is TextView) texts.add(v.text.toString()); if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
            collect(dialog.window!!.decorView)
            assertTrue(texts.toString(), texts.contains("专属视频相亲"))

            // single fails if no button or more than one button carries this label.
            buttons(dialog.window!!.decorView).single { it.text.toString() == "上麦相亲" }.performClick()
            waitFor { requests.any { it.requestUrl!!.encodedPath == "/v3/video_room_base/check" } }

            // single also proves the check was sent exactly once. The body is form-encoded, which
            // is why mode appears as "mode=1".
            val check = requests.single { it.requestUrl!!.encodedPath == "/v3/video_room_base/check" }.body.readUtf8()
            assertTrue(check, check.contains("mode=1"))
            // Taking the invite must also close the dialog.
            assertEquals(false, dialog.isShowing)
        } finally {
            controller.pause().stop().destroy()
            // Idling after destroy runs any work that was posted during teardown, before the
            // helper is cleared.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
