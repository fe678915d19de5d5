/*
 * /feature/family_red_packet_button: while a family room floats, the window asks the router for the
 * home tab's red packet button; the own mic speaking reports the room's living duration and shows the
 * packet the server answers, and leaving the mic clears it again.
 */
package com.daltavia.feature.live.familyroom.redpacket

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.TabHomeFragment
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PreferenceUtils
import com.obrovan.core.liveroom.ui.floatwindow.EventLiveFloatWindow
import com.obrovan.data.live.bean.LiveRoom
import live.floatview.LiveVideoFloatViewManager
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import router.Router
import storage.StorageManager
import testsupport.AnswersLanded
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Robolectric runs the real MainActivity, its home tab and the float window manager on the JVM.
 * The mock server, the captured reports and the process-wide settings this test changes are all
 * put back in tearDown.
 */
@RunWith(RobolectricTestRunner::class)
class FloatMicRedPacketTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * The MockWebServer dispatcher thread fills this list while the test thread reads it, so it
     * must be a thread-safe list. Each entry is the request path, one space, then the form body,
     * so the assertion can compare a single exact string.
     */
    private val reports = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        // The float window is torn down before the main looper is idled, so the work its teardown
        // posts runs inside this test. The overlay permission, the signed-in member and the
        // network settings then go back to their defaults for the next test.
        LiveVideoFloatViewManager.destroyFloatView()
        ConfigHolder.splash = null
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSettings.setCanDrawOverlays(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Polls until the caller's condition holds and AnswersLanded.idle() is true, or 10 s pass.
     * Each round drains the main looper and sleeps 20 ms so answers arriving on network threads
     * can post back. It never fails by itself on timeout; the assertions after it do.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !(done() && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun speakingInTheFloatingFamilyRoomReportsItsDurationAndShowsThePacket() {
        // Answers by path: the config enables the family red packet feature and member info
        // returns a user. The living-duration report is recorded and answered with a packet to
        // show. Any other path gets an empty JSON object, so unrelated calls still parse.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                request.path == "/v3/getcfg" -> """{"family_room_red_packet":{"isEnable":true}}"""
                request.path!!.startsWith("/v3/members/info") -> """{"id":"u1","nickname":"n"}"""
                request.path!!.startsWith("/v3/family_union/family_live_room/living_duration") -> {
                    reports += request.path + " " + request.body.readUtf8()
                    """{"code":0,"data":{"show":true,"title":"麦上红包"}}"""
                }
                else -> "{}"
            })
        }
        server.start()
        // The base URL has to point at the mock server before SignedInApp and the first activity
        // start making calls.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The first start stores the configuration; the home of the next start shows the button.
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup().also {
            // Both the stored v3configuration entry and the splash preference must be non-empty.
            // Only then does the first start count as having stored its configuration.
            waitFor {
                !StorageManager.getPrimaryStore().getString("v3configuration").isNullOrEmpty() &&
                    !PreferenceUtils.getString("config_splash").isNullOrEmpty()
            }
            AnswersLanded.await()
        }.pause().stop().destroy()
        ConfigHolder.splash = null // a new process holds no advert in memory
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The home tab is found by the tag "home", and the button fragment by its tag inside the
        // tab's child manager. The !! calls make the test stop at once if either is missing.
        val tab = controller.get().supportFragmentManager.findFragmentByTag("home") as TabHomeFragment
        val button = tab.childFragmentManager.findFragmentByTag("RalveZoButton")!!.requireView()
            .findViewById<TextView>(R.id.red_packet_button)!!

        // Overlay drawing is made to read as allowed before the float window event is posted.
        ShadowSettings.setCanDrawOverlays(true)
        // Room 79, live 7 and mode 11 are the values the report body must carry: the assertion
        // below expects room_id=79&live_id=7&mode=11.
        EventBusManager.post(EventLiveFloatWindow("host1", LiveRoom().apply {
            roomId = 79; liveId = 7; mode = 11; rtcChannelId = "ch79"; rtcAccessToken = "tk79"
        }))
        shadowOf(Looper.getMainLooper()).idle()
        val redPacket = Router.getService("/feature/family_red_packet_button") as RalveZoButton
        redPacket.handleRedPacketWithMeSpeakingInFloat()
        // Waiting on the text as well as the visibility means the check passes only once the
        // server's title has reached the view.
        waitFor { button.visibility == View.VISIBLE && button.text.toString() == "麦上红包" }
        // Exactly one report is expected, sent with the query category=home. A second
        // living-duration call would make this list longer and fail the test.
        assertEquals(listOf("/v3/family_union/family_live_room/living_duration?category=home room_id=79&live_id=7&mode=11"), reports)
        assertEquals("麦上红包", button.text.toString())

        // Leaving the mic while the room still floats must hide the same button again.
        redPacket.handleRedPacketWithMeLeaveMicInFloat()
        waitFor { button.visibility == View.GONE }
        assertEquals(View.GONE, button.visibility)
        // Only the second activity is still alive here; the first was destroyed after storing the
        // configuration.
        controller.pause().stop().destroy()
    }
}
