/*
 * A fast-video invite (/message/fast_video_accept_dialog): accepting asks the server for the room of
 * the inviter (POST v3/fast_video/request, type 4) and opens the room it answers with.
 */
package com.daltavia.ui.message.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import testsupport.SignedInApp
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FastVideoAcceptInviteDialogActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // The signed-in member and the network config are reset first, and the server is shut down
        // last.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun acceptingOpensTheFastVideoRoom() {
        // The queued body carries room_id r9, which must come out as the room_id of the
        // BaseLiveRoom extra at the end.
        server.enqueue(MockResponse().setBody("""{"room_id":"r9"}"""))
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)

        // Robolectric records the router's start instead of launching it. The recorded intent,
        // which carries target_id and nickname, is then handed to buildActivity.
        Router.build("/message/fast_video_accept_dialog").withParam("target_id", "m2").withParam("nickname", "Lan").navigate(app)
        val controller = Robolectric.buildActivity(FastVideoAcceptInviteDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = controller.get()
        try {
            assertEquals("Lan 邀请你视频速配", page.findViewById<TextView>(R.id.video_invite_desc)!!.text.toString())
            page.findViewById<View>(R.id.video_invite_accept)!!.performClick()

            // takeRequest returns null after 10 s without a request, so the !! fails the test at
            // this point.
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertEquals("/v3/fast_video/request", request.path)
            // A form body in this exact order: target_id first, then type=4.
            assertEquals("target_id=m2&type=4", request.body.readUtf8())
            val deadline = System.currentTimeMillis() + 10_000
            // Idles the main looper on each 20 ms pass, for at most 10 s, so the work posted after
            // the answer can run and finish the page.
            while (System.currentTimeMillis() < deadline && !page.isFinishing) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(page.isFinishing)
            // The room is started from the page itself, so its shadow holds the intent.
            val room = shadowOf(page).nextStartedActivity
            assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", room?.component?.className)
            // getSerializableExtra(String) is deprecated on newer API levels, so its warning is
            // silenced here.
            @Suppress("DEPRECATION")
            assertEquals("r9", (room!!.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
        } finally {
            // In finally, so the activity is torn down even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }
}
