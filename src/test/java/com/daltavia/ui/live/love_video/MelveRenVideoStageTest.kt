/*
 * Opens the 1v1 screen for a video room against a mock server and checks that the stage's nickname
 * field shows the partner's name from the room-info answer. The dispatcher returns a two-member
 * video room for the info path and "{}" for every other path. The test polls the main looper until
 * the stage fragment's nickname is non-empty, then asserts it. tearDown closes the screen,
 * destroys the shared RTC service and restores the member and network settings.
 */
package com.daltavia.ui.live.love_video

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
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

/** A 1v1 video call's stage shows the partner in its header once the room's info has loaded. */
@RunWith(RobolectricTestRunner::class)
class MelveRenVideoStageTest {
    private val server = MockWebServer()
    /**
     * Held for tearDown; it stays null if the test fails before the screen is built.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MelveRenActivity>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The partner "p2" carries nickname, age and location. The test checks only the
            // nickname, which must be the partner's and not the signed-in "me".
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath == "/v3/video_room/love_room/info")
                    """{"room_id":"r1","live_id":"5","mode":"video","member":{"id":"me"},"channel_id":"c1","rtc_server":{"which":"2"},
                       "live_members":[{"id":"me"},{"id":"p2","nickname":"Ann","age":25,"location":"杭州"}]}"""
                else "{}"
            )
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; sex = 0 })
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        com.daltavia.core.rtc.RtcService.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun videoStageShowsThePartner() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MelveRenActivity.show(from, MelveRenRoom().apply { room_id = "r1"; mode = "video" }, null, 1, null, null, "u1", false)
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup().also { screen = it }.get()
        var name: TextView? = null
        // Up to 500 rounds of idling plus a 20 ms sleep, about 10 s. return@repeat skips only this
        // round's sleep, so later rounds still idle and look the view up again. name ends up
        // holding the last lookup.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val room = activity.supportFragmentManager.findFragmentByTag(MelveRenActivity.LOVE_VIDEO_ROOM_TAG)
            // The as? cast gives null when the fragment under that tag is not a video stage, and
            // the loop keeps waiting.
            val stage = room?.childFragmentManager?.findFragmentByTag("MelveRenStageFragment") as? MelveRenVideoFragment
            name = stage?.view?.findViewById(R.id.love_stage_nickname_tv)
            if (name?.text?.isNotEmpty() == true) return@repeat
            Thread.sleep(20)
        }
        // If the stage never appeared, name!! fails with a null-pointer error rather than an
        // assertion message.
        assertEquals("Ann", name!!.text.toString())
    }
}
