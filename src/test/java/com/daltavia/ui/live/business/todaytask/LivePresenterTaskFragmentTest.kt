/*
 * Checks that the presenter task card, placed as a child of a plain host fragment, asks the server
 * for the task of the entered room's presenter and then shows its title and progress. The mock
 * server answers the task path with a task at 40 percent and every other path with a room whose
 * owner is host1. After the room is entered through the Koin LiveRoomService, the test pumps the
 * main looper until the task request appears, then until the title is filled.
 */
package com.daltavia.ui.live.business.todaytask

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The presenter task card (view model from LiveModules' Koin set, shared with its parent
// fragment) loads the cupid task of the open room's presenter from the server and shows it.
@RunWith(RobolectricTestRunner::class)
class LivePresenterTaskFragmentTest {

    private val server = MockWebServer()

    /**
     * Gives the card a parent fragment whose view is a container with a generated id, so the card
     * can be added to the parent's child fragment manager.
     */
    class Host : Fragment() {
        override fun onCreateView(i: android.view.LayoutInflater, c: android.view.ViewGroup?, s: android.os.Bundle?): View =
            FrameLayout(requireContext()).apply { id = View.generateViewId() }
    }

    @Before
    fun setUp() {
        // Answered by path: the room's other requests may come in any order.
        server.dispatcher = object : Dispatcher() {
            // Only the task path gets the task body. Room entry and any other call get the room,
            // whose owner_member id is host1.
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
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun presenterTaskOfTheRoomShowsOnTheCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val card = LivePresenterTaskFragment()
        // Added as a child, not directly to the activity, so it resolves its view model through
        // its parent fragment.
        host.childFragmentManager.beginTransaction().add(host.requireView().id, card).commitNow()

        // Mode 13, room 77, live 5 and IM id im77 match the server's room body.
        runBlocking { GlobalContext.get().get<LiveRoomService>().enterLiveRoom(13, 77L, 5L, null, "im77") }
        // The card's collectors run on the main looper: let them see the room and its presenter.
        var task: RecordedRequest? = null
        val until = System.currentTimeMillis() + 10000
        while (task == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // takeRequest removes each request it returns, so room requests are read and dropped
            // until one under /v3/cupids/ shows up. Each pass waits at most 50 ms, so the main
            // looper is idled between polls.
            task = server.takeRequest(50, TimeUnit.MILLISECONDS)?.takeIf { it.path!!.startsWith("/v3/cupids/") }
        }
        // host1 comes from owner_member in the room answer, which shows the card used the entered
        // room's presenter.
        assertEquals("/v3/cupids/cupid_task_room_data?host_id=host1", task!!.path)

        val title = card.requireView().findViewById<android.widget.TextView>(me.daltavia.R.id.tv_title)!!
        val end = System.currentTimeMillis() + 10_000
        // The title is filled only after the task answer is parsed and posted back, so the test
        // polls for text instead of asserting right away.
        while (title.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The expected text is a fixed prefix, a space, then task_name from the server answer.
        assertEquals("红娘任务 招募", title.text.toString())
        // 40 is level_percent from the task answer.
        assertEquals(40, card.requireView().findViewById<android.widget.ProgressBar>(me.daltavia.R.id.progress)!!.progress)
    }
}
