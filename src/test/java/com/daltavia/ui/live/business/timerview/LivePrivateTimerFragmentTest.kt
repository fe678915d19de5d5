/*
 * Adds the timer fragment to a bare activity, enters room 77 with live id 5 through its room view
 * model, and looks for the exclusive-room request among those the server records. The first loop
 * idles the main looper and takes requests one at a time, waiting 50 ms for each, for up to 10 s.
 * It drops any request that is not the exclusive-room one. The second loop then waits up to 10 s
 * for the hut entry to become GONE.
 */
package com.daltavia.ui.live.business.timerview

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The private-room timer overlay (view model and hut repository from the Koin modules that
// LiveModules lists) asks the server for the open room's exclusive room by its live id; an
// audience member (neither presenter nor on mic) gets no exclusive-room entry.
@RunWith(RobolectricTestRunner::class)
class LivePrivateTimerFragmentTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Answered by path: the room's other requests may come in any order.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/video_rooms_new/exclusive_room")) """{"room_id":"77","title":"hut","count_down":60}"""
                else """{"code":0,"data":{"mode":13,"live_mode":13,"room_id":77,"live_id":5,"status":"live",
                    "chat_room_id":"im77","rtc_server":{"channel_id":"ch77"},
                    "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"}}}""")
        }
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
    fun openRoomLoadsItsExclusiveRoom() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LivePrivateTimerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The 13 and 77 passed here match the mode and room id in the room body the server returns
        // for every other path.
        runBlocking { fragment.liveRoomViewModel.liveRoomRepo.enterLiveRoom(13, 77L, 5L, null, "im77") }
        var hut: RecordedRequest? = null
        val until = System.currentTimeMillis() + 10_000
        while (hut == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // takeIf discards non-matching requests for good, since only the exclusive-room path
            // is checked.
            hut = server.takeRequest(50, TimeUnit.MILLISECONDS)?.takeIf { it.path!!.startsWith("/v3/video_rooms_new/exclusive_room") }
        }

        // live_id=5 comes from the live id passed to enterLiveRoom.
        assertEquals("/v3/video_rooms_new/exclusive_room?live_id=5", hut!!.path)
        val end = System.currentTimeMillis() + 10_000
        // Waits rather than reading once, because the answer reaches the view only after OkHttp's
        // thread hands it back. The !! on mBinding fails if the view is gone.
        while (fragment.mBinding!!.conHutUp.visibility != View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.GONE, fragment.mBinding!!.conHutUp.visibility)
    }
}
