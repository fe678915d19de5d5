/*
 * Opens BaseLiveRoomActivity for audio room 82 against a mock server that answers every
 * new_live_room/ call with the same room JSON, and everything else with empty data. The test walks
 * the fragment tree to the match room page's audio view and reads its seat cells until Ann
 * appears. It then taps her cell and expects a member card fragment. setUp installs the member
 * "me" and the dispatcher; tearDown restores the member, the shared static room mode and the
 * network settings.
 */
package com.daltavia.feature.live.matchroom

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.business.videoview.LiveRtcAudioFragment
import com.daltavia.ui.me.bean.CurrentMember
import liveroom.LiveRoomViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An audio room's page shows its audio seats (/live/live_audio_view) with the members the
 * room answer names, and a tap on a taken seat opens that member's card.
 */
@RunWith(RobolectricTestRunner::class)
class AudioRoomSeatsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The own member is "me". The room answer seats only host1 and g2, so the tapped seat
        // belongs to someone else.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        // Mode and live_mode 2 make this an audio room. Ann (g2) sits on mic 2 with mic_status 2,
        // next to the host on mic 1.
        val room = """{"code":0,"data":{"mode":2,"live_mode":2,"room_id":82,"live_id":8,"status":"live","chat_room_id":"im82",
            "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"audio"},
            "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"audio"},{"id":"g2","nickname":"Ann","mic_id":2,"mic_type":"audio","mic_status":2}]}}"""
        server.dispatcher = object : Dispatcher() {
            // Every path containing new_live_room/ gets the same room answer, whichever room call
            // the page makes.
            override fun dispatch(request: RecordedRequest): MockResponse =
                MockResponse().setBody(if (request.path!!.contains("new_live_room/")) room else """{"code":0,"data":{}}""")
        }
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        // Room entry sets this shared static, so it is reset to keep it from leaking into the next
        // test.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        // A 20 s deadline is used because the whole room page is built; unlike the red packet
        // tests, AnswersLanded is not consulted.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun audioRoomShowsItsSeatsAndATapOpensTheMembersCard() {
        // new_room_id 82 and live_id 8 match room_id 82 and live_id 8 in the server's answer.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v82"; new_room_id = "82"; live_id = "8"; mode = "2" })
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        // try/finally destroys the activity even when an assertion fails.
        try {
            // Evaluated again on every call, because the fragments appear later. It looks one
            // level into each top fragment's children for the match room page, then takes its
            // audio view child by tag. Each step may be null.
            val seats = {
                controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<LiveMatchRoomFragment>().firstOrNull()
                    ?.childFragmentManager?.findFragmentByTag(RoomPagesJob.AUDIO_VIEW) as? LiveRtcAudioFragment
            }
            // The seat view is taken as a LinearLayout whose children are all TextViews; any other
            // layout would throw on the casts. While the view is missing, the list is empty.
            val cells = { seats()?.view?.let { v -> (0 until (v as LinearLayout).childCount).map { v.getChildAt(it) as TextView } }.orEmpty() }
            waitFor { cells().any { it.text.toString() == "Ann" } }
            // The failure message lists every cell's text, so a wrong seat layout is visible in
            // the report.
            assertTrue(cells().map { it.text.toString() }.toString(), cells().any { it.text.toString() == "Ann" })

            // The looper is idled after the tap so the card's fragment transaction commits before
            // the lookup.
            cells().first { it.text.toString() == "Ann" }.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // The card is expected under the tag live_info_card in the seats fragment's own child
            // manager.
            assertNotNull(seats()!!.childFragmentManager.findFragmentByTag("live_info_card"))
        } finally {
            controller.pause().stop().destroy()
            // Idling after destroy lets the work posted during teardown run before tearDown resets
            // the shared state.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
