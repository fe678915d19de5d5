/*
 * Adds the bottom-tools fragment to a bare activity and enters a room through the fragment's room
 * view model. It then waits until the message-input child holds the blind-box data before checking
 * it. The MockWebServer dispatcher answers by path, so the room entry and the inlet request can
 * arrive in any order. Every path other than the inlet one gets the room body.
 */
package com.daltavia.ui.live.business.belnelia

import android.os.Looper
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The bottom-tools bar (view model from the Koin modules that LiveModules lists) follows the
// open room: it puts the message-input fragment into its input bar, asks the server for the room's
// blind-box inlets, and a red-dot inlet marks the bottom button.
@RunWith(RobolectricTestRunner::class)
class LiveBelneLiaFragmentTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // The single inlet sets show_red_dot to 1, which the test expects to turn
                // bottomBtnRedDot on.
                request.path!!.startsWith("/v3/gifts/lottery/inlet_homepage") -> MockResponse().setBody(
                    """{"code":0,"data":{"inlet_list":[{"inlet_name":"box","show_red_dot":1}]}}""")
                else -> MockResponse().setBody(
                    """{"code":0,"data":{"mode":13,"live_mode":13,"room_id":77,"live_id":5,"status":"live",
                       "chat_room_id":"im77","rtc_server":{"channel_id":"ch77"},
                       "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"}}}""")
            }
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
    fun openRoomFillsTheBottomButtonFromTheBlindBox() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LiveBelneLiaFragment()
        // commitNow attaches the fragment at once, so its view and view model exist before the
        // room is entered.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // runBlocking waits only for the entry call itself. Its effects on the input fragment come
        // later, which is why the loop below polls.
        runBlocking { fragment.liveRoomViewModel.liveRoomRepo.enterLiveRoom(13, 77L, 5L, null, "im77") }
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s of wall time, idling the main looper on each pass so posted UI work
        // runs. On timeout the !! below fails.
        while (fragment.mLiveRoomMsgInputFragment?.mBlindBoxBean == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val input = fragment.mLiveRoomMsgInputFragment!!
        assertEquals("box", input.mBlindBoxBean!!.inlet_list[0].inlet_name)
        assertTrue(input.bottomBtnRedDot)
        // Matching ids show that the input fragment sits in the binding's input bar.
        assertEquals(fragment.binding.liveInputLl.id, input.id)
    }
}
