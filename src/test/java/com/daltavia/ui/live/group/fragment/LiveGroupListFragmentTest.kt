/*
 * Loads LiveGroupListFragment into a bare FragmentActivity against a MockWebServer and checks
 * which member-list request it sends for the fragment_type and team in its arguments. The member
 * test also waits for the answer to reach the RecyclerView. The online test first logs the IM
 * service in and joins chat room c1, so the ids in the request come from that room.
 */
package com.daltavia.ui.live.group.fragment

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.group.model.SyriVel
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// A small team's member list (fragment_type other than 0) asks the server for the team's members
// page by page and lists them.
@RunWith(RobolectricTestRunner::class)
class LiveGroupListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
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
    fun memberListShowsTheTeamsMembers() {
        // One page with two members; the adapter is expected to hold exactly these two.
        server.enqueue(MockResponse().setBody("""[{"id":"m1","member":{"id":"u1","nickname":"小雨"}},{"id":"m2","member":{"id":"u2","nickname":"阿明"}}]"""))
        // Kept off a window: the member page lands on OkHttp's thread, where an attached window would refuse it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val fragment = LiveGroupListFragment().apply {
            arguments = Bundle().apply {
                putInt("fragment_type", 1)
                // SyriVel goes in as a Serializable; its small_team_id t1 is what the request's
                // small_team_id must carry.
                putSerializable("small_team", SyriVel().apply { small_team_id = "t1" })
            }
        }
        // commitNow creates the fragment before takeRequest starts waiting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Blocks for up to 10 s waiting for the request; the !! fails the test if none arrived.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(request.path!!, request.path!!.startsWith("/v3/smallteams/member/list?small_team_id=t1&kind=member"))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is polled with main-looper idles under a 10 s deadline until both members have
        // reached the adapter.
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, list.adapter!!.itemCount)
        // After one page, the fragment's page counter stands at 2.
        assertEquals(2, fragment.mPage)
    }

    @Test
    fun onlineListAsksTheServerForTheChatRoomsMembers() {
        server.enqueue(MockResponse().setBody("""[{"id":"m1","member":{"id":"1001","nickname":"小雨"}}]"""))
        // Account 1001 is logged into IM and joined to chat room c1. That makes it the online
        // member whose id the request must carry as ids=1001.
        account.AccountHelper.getAccountService().apply { id = "1001"; token = "tk" }
        im.ImManager.getService()!!.login(strict = false, checkLogin = true, callback = null)
        im.ImManager.getChatRoomApi()!!.joinLiveChatRoom("c1", "1001", "9", "90", "audio", hashMapOf(),
            object : callback.ResultCallback<Unit> { override fun onSuccess(param: Unit) {} })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val fragment = LiveGroupListFragment().apply {
            arguments = Bundle().apply {
                putInt("fragment_type", 0)
                putSerializable("small_team", SyriVel().apply { small_team_id = "t1"; chat_room_id = "c1" })
            }
        }
        // The finally block logs the IM service out even when an assertion fails, so the login
        // does not carry into other tests.
        try {
            // The chat room's online members, then its guests, come from the IM service; then one page goes to the server.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()

            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertTrue(request.path!!, request.path!!.startsWith("/v3/smallteams/member/list?small_team_id=t1&kind=online&ids=1001"))
        } finally {
            im.ImManager.getService()!!.logout()
        }
    }
}
