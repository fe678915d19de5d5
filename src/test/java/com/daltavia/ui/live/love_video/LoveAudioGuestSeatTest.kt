/*
 * Starts MelveRenActivity in audio room mode against a MockWebServer whose room-info answer seats
 * the current user me and guest p2. It then reads the guest seat of the two-seat view and calls
 * showSpeakerEffect for p2. The stage fragment sits inside the room fragment and arrives only
 * after the info answer, so the test keeps looking it up while idling the main looper.
 */
package com.daltavia.ui.live.love_video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The love audio room's seats hold their LoveAudioGuestView: the guest seat shows the guest's name, age and city,
 * and a speaking report for the guest plays the speaking effect on that seat only.
 */
@RunWith(RobolectricTestRunner::class)
class LoveAudioGuestSeatTest {
    private val server = MockWebServer()
    private var screen: org.robolectric.android.controller.ActivityController<MelveRenActivity>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Matched on encodedPath, so query parameters on the info request do not change the
            // answer; every other path gets {}.
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath == "/v3/video_room/love_room/info")
                    """{"room_id":"r1","live_id":"5","mode":"audio","member":{"id":"me"},"channel_id":"c1","rtc_server":{"which":"2"},
                       "live_members":[{"id":"me"},{"id":"p2","nickname":"Ann","age":25,"location":"杭州"}]}"""
                else "{}"
            )
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Current member me matches the first live member, so p2 is the other party and is
        // expected on the guest seat.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; sex = 0 })
    }

    @After
    fun tearDown() {
        // The screen, the RTC service and the current member are all reset, so the next test
        // starts without this room.
        screen?.pause()?.stop()?.destroy()
        com.daltavia.core.rtc.RtcService.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun guestSeatShowsTheGuestAndPlaysItsSpeakingEffect() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MelveRenActivity.show(from, MelveRenRoom().apply { room_id = "r1"; mode = "audio" }, null, 1, null, null, "u1", false)
        // The start may be recorded on the calling activity or on the application, so both are
        // checked.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup().also { screen = it }.get()
        var stage: MelveRenAudioFragment? = null
        var guestName: TextView? = null
        // Each round looks up the room fragment, its audio stage and the guest name again, since
        // they appear only after the info answer is handled.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val room = activity.supportFragmentManager.findFragmentByTag(MelveRenActivity.LOVE_VIDEO_ROOM_TAG)
            stage = room?.childFragmentManager?.findFragmentByTag("MelveRenAudioFragment") as? MelveRenAudioFragment
            guestName = stage?.getTwoSeatView()?.loveAudioGuestView?.findViewById(R.id.love_audio_guest_name)
            if (guestName?.text?.isNotEmpty() == true) return@repeat
            Thread.sleep(20)
        }
        val guestSeat = stage!!.getTwoSeatView()!!.loveAudioGuestView!!
        assertEquals("Ann", guestName!!.text.toString())
        // Age and its suffix, a dot separator, then the location: 25 and 杭州 from the answer give
        // 25岁 · 杭州.
        assertEquals("25岁 · 杭州", guestSeat.findViewById<TextView>(R.id.love_audio_guest_age)!!.text.toString())
        assertEquals(View.VISIBLE, guestSeat.findViewById<View>(R.id.love_audio_guest_layout)!!.visibility)

        stage!!.showSpeakerEffect("p2")

        val guestSpeak = guestSeat.findViewById<UiKitSVGAImageView>(R.id.love_audio_guest_speak)!!
        assertTrue(guestSpeak.isWorking)
        // The guest seat's effect is the audience speaking animation.
        assertEquals("audience_speak.svga", guestSpeak.effectName)
        // The presenter seat holds its own LoveAudioGuestView, and its speak effect must stay off.
        assertFalse(stage!!.getPresenterView()!!.loveAudioGuestView!!.findViewById<UiKitSVGAImageView>(R.id.love_audio_guest_speak)!!.isWorking)
    }
}
