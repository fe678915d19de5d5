/*
 * Section 3 (my small teams): the home tab opens MySyriVelListFragment in a container; it lists the
 * server's team covers, and tapping a running team challenge opens the ranking web page.
 */
package com.daltavia.ui.message.fragment

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.container.ContainerLauncher
import app.container.ContainerOptions
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.container.activity.ContainerActivity
import com.daltavia.ui.container.activity.StandardContainerActivity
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

@RunWith(RobolectricTestRunner::class)
class MySyriVelListFragmentTest {
    /**
     * Mock server for the team list request; setUp points the app's base URL at it.
     */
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
    fun teamsListAndChallengeOpensRankPage() {
        // The single queued answer: one team, room r1.
        server.enqueue(MockResponse().setBody("""[{"room_id":"r1","nickname":"甜心小队","room_type":11}]"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only records a started intent on the host; the container activity is built from that
        // intent below.
        ContainerLauncher.startFragment(host, MySyriVelListFragment::class.java, options = ContainerOptions())
        // Kept off a window: the covers land on OkHttp's thread, where an attached window would refuse them.
        val activity: ContainerActivity = Robolectric.buildActivity(StandardContainerActivity::class.java, shadowOf(host).nextStartedActivity)
            .create().start().resume().get()
        // The container must hold the requested fragment class.
        assertTrue(activity.fragment is MySyriVelListFragment)

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper, until the list has exactly one item.
        while (list.adapter?.itemCount != 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked after the items arrive; takeRequest returns the request the server has already
        // recorded.
        assertEquals("/v3/masked_ball/rec_list", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        list.measure(0, 0)
        // Measures and lays out the list by hand with a 1080 by 1920 size, so that getChildAt(0)
        // returns a bound row.
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)!!
        assertEquals("甜心小队", row.findViewById<TextView>(R.id.tv_name)!!.text.toString())

        row.performClick()
        // The activity's shadow records the page the tap started.
        val opened = shadowOf(activity).nextStartedActivity
        // Only the end of page_url is checked.
        assertTrue(opened.getStringExtra("page_url")!!.endsWith("/small_team/rank/index.html"))
    }
}
