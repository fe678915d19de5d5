/*
 * Sets the app's channel meta-data to a Huawei market value and checks that the presenter task
 * card then ends up hidden, with an empty title, even though the server answers the task request.
 * The server setup, the host fragment and the room entry match the visible-card test, so the
 * channel is the only difference. tearDown clears the channel again because the package info it
 * changes is shared by later tests.
 */
package com.daltavia.ui.live.business.todaytask

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.liveroom.api.LiveRoomService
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A build for a market that reviews the app (Huawei) keeps the presenter task's card hidden
 * while under review (route /app/is_new_vest_app_market_check, AppRoutesIsNewVestAppConsumer).
 */
@RunWith(RobolectricTestRunner::class)
class PresenterTaskInReviewTest {

    private val server = MockWebServer()
    /**
     * The Robolectric application whose package info the channel meta-data is written into.
     */
    private val app = RuntimeEnvironment.getApplication()

    class Host : Fragment() {
        override fun onCreateView(i: android.view.LayoutInflater, c: android.view.ViewGroup?, s: Bundle?): View =
            FrameLayout(requireContext()).apply { id = View.generateViewId() }
    }

    /**
     * Writes the meta-data Bundle straight into Robolectric's mutable package info. A null channel
     * sets the meta-data to null instead of an empty Bundle.
     */
    private fun buildForChannel(channel: String?) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            channel?.let { Bundle().apply { putString("channel", it) } }
    }

    @Before
    fun setUp() {
        // Set before any fragment exists, so the card reads the review channel from its start.
        buildForChannel("market_huawei")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/cupids/cupid_task_room_data"))
                    """{"code":0,"data":{"id":"host1","task_name":"招募","level_percent":40,"content":"再邀请2位"}}"""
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
        // Undoes the channel before the other teardown, so no later test in the same process sees
        // the Huawei value.
        buildForChannel(null)
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun taskStaysOffTheCardUnderReview() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val card = LivePresenterTaskFragment()
        host.childFragmentManager.beginTransaction().add(host.requireView().id, card).commitNow()

        runBlocking { GlobalContext.get().get<LiveRoomService>().enterLiveRoom(13, 77L, 5L, null, "im77") }
        // The task arrives: the card is hidden, and its text is not filled in.
        val end = System.currentTimeMillis() + 10_000
        // Waits for GONE rather than for the task request, so the test passes as soon as the card
        // hides.
        while (card.requireView().visibility != View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.GONE, card.requireView().visibility)
        // The task answer does carry a task_name, so an empty title shows the card skipped filling
        // its text.
        assertEquals("", card.requireView().findViewById<TextView>(me.daltavia.R.id.tv_title)!!.text.toString())
    }
}
