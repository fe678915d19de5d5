/*
 * The live tab's first page, the video room list: once the page is shown, VideoRoomListPresenter
 * asks the server for page 1 of all rooms and the list fills; each new loop of the refresh timer
 * asks for page 1 again.
 */
package com.daltavia.ui.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hosts FindLoveFragment as page type 0 in a bare FragmentActivity, marked user-visible before it
 * is added, and drives the main looper by hand while a MockWebServer answers the requests.
 */
@RunWith(RobolectricTestRunner::class)
class FindLoveFragmentTest {
    private val server = MockWebServer()
    /**
     * One entry per room-list request, page and category joined by a slash, such as 1/all;
     * appended on the server's thread.
     */
    private val lists = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Room-list requests get three rooms whose ids are the page plus a, b and c, for
                // example 2a, 2b and 2c for page 2; every other path gets an empty object.
                if (request.requestUrl!!.encodedPath == "/v3/video_rooms/home_list") {
                    val page = request.requestUrl!!.queryParameter("page")
                    lists += "$page/${request.requestUrl!!.queryParameter("category")}"
                    return MockResponse().setBody("""[{"room_id":"${page}a","mode":0,"name":"一"},{"room_id":"${page}b","mode":0,"name":"二"},{"room_id":"${page}c","mode":0,"name":"三"}]""")
                }
                return MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Config and network state are reset before shutdown, so nothing points at this server
        // once it is gone.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun refreshTimerReloadsTheListEachLoop() {
        // A refresh interval of 1 is set before the page exists, and the finally block clears the
        // configuration so that other tests see none.
        ConfigHolder.setV3Configuration(V3Configuration().apply { live_room_list_refresh_interval = 1L })
        try {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume()
            val page = FindLoveFragment().apply { arguments = android.os.Bundle().apply { putInt("fragment_type", 0) } }
            page.setUserVisibleHint(true)
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            // The first load, then the timer's next loop (one second on) loads again.
            repeat(250) { if (lists.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            // Prints the recorded requests on failure; two or more means the timer fired at least
            // once after the first load.
            assertTrue("lists asked: $lists", lists.size >= 2)
            controller.pause().stop().destroy()
            // AnswersLanded.await runs after destroy and before the configuration is cleared.
            AnswersLanded.await()
        } finally {
            ConfigHolder.setV3Configuration(null)
        }
    }

    @Test
    fun preloadBatchAsksOnePageMoreAndKeepsTheOddRoomForTheNext() {
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            // Preloading is on with one page per batch, and the assert below expects page 2 to be
            // asked right after page 1.
            video_room_list_preload_config = V3Configuration.VideoRoomListPreloadConfig().apply { is_open = 1; once_load_page = 1 }
        })
        try {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume()
            val page = FindLoveFragment().apply { arguments = android.os.Bundle().apply { putInt("fragment_type", 0) } }
            page.setUserVisibleHint(true)
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val list = page.requireView().findViewById<RecyclerView>(R.id.find_love_recycler_view)!!
            // Idles up to 500 times, 20 ms apart, until the adapter has at least two items.
            repeat(500) { if ((list.adapter?.itemCount ?: 0) < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            // Page 2 has rooms, so of page 1's three rooms two are shown (one row and the footer)
            // and the third waits for the next batch.
            assertEquals(listOf("1/all", "2/all"), lists.take(2))
            assertEquals(2, list.adapter?.itemCount)
            controller.pause().stop().destroy()
            AnswersLanded.await()
        } finally {
            ConfigHolder.setV3Configuration(null)
        }
    }

    @Test
    fun liveTabLoadsTheFirstPageOfRooms() {
        // Off a device Retrofit answers on OkHttp's thread, so the page is kept off a window; the
        // live tab's pager (which needs one) is stood in for by making the page its shown item.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume()
        val host = controller.get()
        val page = FindLoveFragment().apply { arguments = android.os.Bundle().apply { putInt("fragment_type", 0) } }
        page.setUserVisibleHint(true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val list = page.requireView().findViewById<RecyclerView>(R.id.find_love_recycler_view)!!
        repeat(500) { if ((list.adapter?.itemCount ?: 0) < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue("rooms listed: ${list.adapter?.itemCount}", (list.adapter?.itemCount ?: 0) >= 2)
        assertEquals("1/all", lists.first())
        // With rooms listed, the empty-room image stays gone.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.iv_empty_room)!!.visibility)
        controller.pause().stop().destroy() // the page leaves the EventBus
    }

    @Test
    fun aPullWhileOfflineEndsSoThePullOnceOnlineLoads() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume()
        val page = FindLoveFragment().apply { arguments = android.os.Bundle().apply { putInt("fragment_type", 0) } }
        page.setUserVisibleHint(true)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waits for the first load to be asked, then lets its answer land and the main looper run,
        // so the pulls below start from an idle page.
        repeat(250) { if (lists.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        AnswersLanded.await()
        shadowOf(Looper.getMainLooper()).idle()

        val cm = controller.get().getSystemService(android.net.ConnectivityManager::class.java)!!
        // The current network info is kept so it can be restored after the offline pull.
        val online = cm.activeNetworkInfo
        val refresh = page.requireView().findViewById<com.daltavia.view.common.RefreshLayout>(R.id.find_love_refresh_view)!!
        // Removing the active network makes this pull the offline one; the test then asserts only
        // that the next pull, once online, asks for page 1.
        shadowOf(cm).setActiveNetworkInfo(null)
        refresh.startRefresh()
        shadowOf(cm).setActiveNetworkInfo(online)
        // Counts the requests made so far, so drop(asked) below keeps only those of the online
        // pull.
        val asked = lists.size
        refresh.startRefresh()
        // Idles up to 250 times, 20 ms apart, until a new request is recorded.
        repeat(250) { if (lists.size == asked) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The first request after the count must be page 1 of all rooms again.
        assertEquals("1/all", lists.drop(asked).firstOrNull())
        controller.pause().stop().destroy()
        AnswersLanded.await()
    }
}
