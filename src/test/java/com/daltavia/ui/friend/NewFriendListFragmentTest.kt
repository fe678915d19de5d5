/*
 * New friend requests: the overlay that FriendsActivity opens loads the requests from the server,
 * shows each one, and agreeing follows the member back and marks the row agreed.
 */
package com.daltavia.ui.friend

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.message.activity.FriendsActivity
import com.obrovan.core.uikit.view.UiKitRefreshLayout
import me.daltavia.R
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
import testsupport.AnswersLanded
import java.util.Collections

/**
 * Runs NewFriendListFragment inside a FriendsActivity against a MockWebServer. The server serves
 * one friend request, from member m7 with a request time of the current second, for every page of
 * the list, and an empty object for all other paths. The dispatcher records each path without its
 * query, plus the page parameter of list requests, so the tests can check which endpoints were hit
 * and in what page order. Both tests add the fragment, idle the main looper, then poll through
 * waitFor until the adapter has rows before acting.
 */
@RunWith(RobolectricTestRunner::class)
class NewFriendListFragmentTest {

    private val server = MockWebServer()
    /**
     * Synchronized because the dispatcher appends from the server's thread while test code reads.
     */
    private val paths = Collections.synchronizedList(mutableListOf<String>())
    /**
     * One entry per list request, in arrival order; the entry is null when the request has no page
     * parameter.
     */
    private val pages = Collections.synchronizedList(mutableListOf<String?>())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The query is cut so that list and follow requests match on their path alone.
                val path = request.path!!.substringBefore('?')
                paths += path
                if (path == "/v3/relations/friend_requested_list") pages += request.requestUrl!!.queryParameter("page")
                // request_timestamp is now in seconds, and the test expects the row to show it
                // under the 7天内 header.
                return when (path) {
                    "/v3/relations/friend_requested_list" -> MockResponse().setBody(
                        """{"code":0,"data":{"unread_count":1,"member_list":[{"is_follow":false,"request_timestamp":${System.currentTimeMillis() / 1000},"member":{"id":"m7","nickname":"小林"}}]}}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls check, idling the main looper and sleeping 20 ms between passes, for at most ten
     * seconds. It returns quietly on timeout, leaving the assertion after it to report the
     * failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun agreeingARequestFollowsBack() {
        // Off a device Retrofit answers on OkHttp's thread: the page stays off a window, where the
        // list takes that thread's change instead of a wrong-thread error.
        val activity = Robolectric.buildActivity(FriendsActivity::class.java).create().start().resume().get()
        // The fragment is then found only by NewFriendListFragment.TAG, so the lookup depends on
        // addFragment using that tag.
        NewFriendListFragment.addFragment(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag(NewFriendListFragment.TAG)!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.NF)!!
        waitFor { list.adapter!!.itemCount > 0 }
        // Off a window the RecyclerView gets no layout pass by itself. Measuring with unspecified
        // specs and laying it out at 1000 by 2000 creates the child views, so getChildAt(0)
        // returns the first row.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)!!
        assertEquals("小林", row.findViewById<TextView>(R.id.new_friend_nickname)!!.text.toString())
        assertEquals("7天内", row.findViewById<TextView>(R.id.new_friend_time_header)!!.text.toString())
        val agree = row.findViewById<TextView>(R.id.new_friend_agree)!!
        assertEquals("同意", agree.text.toString())

        agree.performClick()
        // Each pass waits on AnswersLanded.idle(), lays the list out again so the rebound row is
        // read, then checks the agree label. The run block always yields true, so the layout step
        // never ends the wait by itself.
        waitFor { AnswersLanded.idle() && run { list.measure(0, 0); list.layout(0, 0, 1000, 2000); true } && list.getChildAt(0)!!.findViewById<TextView>(R.id.new_friend_agree)!!.text.toString() == "已同意" }
        // The failure message lists every recorded path.
        assertTrue(paths.toString(), "/v3/relations/follow" in paths)
        assertEquals("已同意", list.getChildAt(0)!!.findViewById<TextView>(R.id.new_friend_agree)!!.text.toString())
    }

    @Test
    fun loadMoreAfterTheFirstPageAsksForPageOne() {
        val activity = Robolectric.buildActivity(FriendsActivity::class.java).create().start().resume().get()
        NewFriendListFragment.addFragment(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag(NewFriendListFragment.TAG)!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.NF)!!
        waitFor { list.adapter!!.itemCount > 0 }

        // Load-more is triggered directly on the refresh layout rather than by scrolling.
        view.findViewById<UiKitRefreshLayout>(R.id.KL)!!.loadMore()
        waitFor { pages.size >= 2 }
        // The expected list is exactly 0 then 1, so any extra list request before load-more also
        // fails this.
        assertEquals(listOf("0", "1"), pages.toList())
    }
}
