/*
 * Drives the sweetheart banner against a local MockWebServer. It shows a pairing message, checks
 * the banner text, and clicks it. It then checks the request the click sends and the activity that
 * starts once the answer arrives. setUp points the network config at the server and clears
 * NetworkManager's data. tearDown resets both before shutting the server down, so no later test
 * keeps this server's address.
 */
package com.daltavia.ui.live.base.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.me.bean.SweetheartMessage
import com.daltavia.ui.me.bean.V2Member
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// A sweetheart pairing message slides in the banner with both nicknames; a tap asks the server
// for the pairing's room before opening it.
@RunWith(RobolectricTestRunner::class)
class TopSweetheartFloatViewTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun pairingBannerShowsAndTapFetchesTheRoom() {
        // The answer is queued before any view exists, so it is ready for the first request the
        // tap sends.
        server.enqueue(MockResponse().setBody("""{"room_id":"r9"}"""))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TopSweetheartFloatView(activity)
        activity.setContentView(view)
        val msg = CustomMsg().apply {
            relation_members = SweetheartMessage().apply {
                member = V2Member().apply { nickname = "小雨" }
                target = V2Member().apply { nickname = "阿明" }
                room_id = "r9"
            }
        }

        view.showMsg(activity, msg, true, null)
        // Runs the main-thread work that the show posts, so visibility and text are read after it.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, view.visibility)
        val text = view.findViewById<TextView>(R.id.content_text)!!.text.toString()
        assertTrue(text, text.contains("小雨") && text.contains("阿明"))
        view.findViewById<View>(R.id.base_layout)!!.performClick()
        // Blocks for up to 10 s for the request, which OkHttp sends off the main thread. A null
        // after that fails on the !! rather than hanging the test.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(request.path!!, request.path!!.startsWith("/v3/rooms_new/r9?"))
        // The answer lands on OkHttp's thread and the room opens a second later: let it open before the test ends.
        var opened: android.content.Intent? = null
        val end = System.currentTimeMillis() + 10_000
        // Each pass sleeps, then advances the paused main looper by 100 ms so the delayed open can
        // come due. 10 s of wall clock bounds the loop, and a null intent fails the assertion
        // below.
        while (opened == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            opened = shadowOf(activity).nextStartedActivity
        }
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", opened?.component?.className)
    }
}
