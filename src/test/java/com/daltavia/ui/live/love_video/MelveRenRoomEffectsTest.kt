/*
 * Drives the 1v1 room screen against a local mock server and checks that an engine
 * connection-state callback ends up as visible text in the audio stage's top error strip. setUp
 * points the network layer at the server and saves the signed-in member "me". The server answers
 * only the room-info path with a two-member audio room and "{}" for every other path. The test
 * launches the screen through MelveRenActivity.show, waits until both the strip and a registered
 * engine handler exist, and then fires the callback. tearDown closes the screen first, then
 * destroys the shared RTC service and restores the member, network config and server.
 */
package com.daltavia.ui.live.love_video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.core.liveroom.ui.toperror.TopFloatErrorFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * The 1v1 room's one-off effects reach its stage through EffectCollector: the engine losing its
 * connection shows the network error in the stage's top error strip.
 */
@RunWith(RobolectricTestRunner::class)
class MelveRenRoomEffectsTest {
    private val server = MockWebServer()
    /**
     * Kept so tearDown can close the screen; it stays null if the test fails before the screen is
     * built, and the ?. chain then skips the close.
     */
    private var screen: ActivityController<MelveRenActivity>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Only the room-info path gets a room, listing "me" and partner "p2" so the room has
            // both members.
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath == "/v3/video_room/love_room/info")
                    """{"room_id":"r1","live_id":"5","mode":"audio","member":{"id":"me"},"channel_id":"c1","rtc_server":{"which":"2"},
                       "live_members":[{"id":"me"},{"id":"p2","nickname":"Ann"}]}"""
                else "{}"
            )
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Matches the member id "me" in the room-info answer.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; sex = 0 })
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        RtcService.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Runs the main looper's pending tasks, then sleeps 20 ms so answers on OkHttp's thread can
     * land, and repeats until done() holds or 20 s of wall time pass. A timeout returns quietly
     * and leaves the failure to the assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun lostConnectionShowsTheNetworkErrorOnTheStage() {
        // The plain activity is only the caller that show starts the screen from.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MelveRenActivity.show(from, MelveRenRoom().apply { room_id = "r1"; mode = "audio" }, null, 1, null, null, "u1", false)
        // The started intent may be recorded on the caller or on the application, so both are
        // read.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup().also { screen = it }.get()
        // Reaches the strip through three fragment levels: the room fragment by its tag, the audio
        // stage inside it, and the error fragment under its class's simple name. Any missing level
        // gives null.
        val strip = {
            activity.supportFragmentManager.findFragmentByTag(MelveRenActivity.LOVE_VIDEO_ROOM_TAG)?.childFragmentManager
                ?.findFragmentByTag("MelveRenAudioFragment")?.childFragmentManager
                ?.findFragmentByTag(TopFloatErrorFragment::class.java.simpleName)?.view as? TextView
        }
        // The room's engine (made for the room's RTC server) with the room's handler registered on it.
        val relay = { RtcService.getSharedInstance()?.let { ReflectionHelpers.getField<RtcServiceImpl.Relay>(it, "relay") } }
        // Both must exist before the callback is fired, or relay()!! fails and the stage has
        // nothing yet to show the error in.
        idleUntil { strip() != null && relay()?.handlers?.isNotEmpty() == true }

        // What the engine reports when the network drops (reconnecting, interrupted).
        relay()!!.onConnectionStateChanged(4, 2)
        idleUntil { strip()?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, strip()!!.visibility)
        // The strip shows the app's network-error message.
        assertEquals("网络异常，请检查网络连接", strip()!!.text.toString())
    }
}
