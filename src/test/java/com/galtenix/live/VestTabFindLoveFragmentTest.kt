/*
 * The live tab of the vest build comes from its flavor route (/homa_page/tab/live_vest);
 * its first page, the find-love grid, lists the first page of the home room list; its second page is the party page, whose first tab ("all") pages in its rooms from the mixed
 * room list and shows them in the grid.
 */
package com.galtenix.live

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.network.NetworkService
import app.network3.NetworkManager
import com.galtenix.live.findlove.VestFindLoveFragment
import com.galtenix.live.party.VestPartyFragment
import com.galtenix.live.party.VestSubPartyFragment
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import router.Router
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class VestTabFindLoveFragmentTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun partyPageShowsTheRoomsOfItsFirstTab() {
        // The rooms are answered only once the tab has left the window (released below).
        val offWindow = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path ?: ""
                offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS)
                if (request.path?.startsWith("/v3/video_rooms/mixed") != true) return MockResponse().setBody("{}")
                return MockResponse().setBody(
                    """{"code":0,"data":[{"room_id":"r1","room_name":"One","category":"video_room"},
                       {"room_id":"r2","room_name":"Two","category":"ktv"}]}"""
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        val tab = Router.getFragment(ROUTE) as Fragment
        assertEquals(VestTabFindLoveFragment::class.java, tab.javaClass)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        val party = tab.childFragmentManager.fragments.filterIsInstance<VestPartyFragment>().single()
        val page = party.childFragmentManager.findFragmentByTag("0") as VestSubPartyFragment
        // Off a device Retrofit answers on OkHttp's thread: once the pager has added the party page,
        // the tab leaves the window, so the late answer may touch its views.
        (tab.requireView().parent as android.view.ViewGroup).removeView(tab.requireView())
        offWindow.countDown()
        val deadline = System.currentTimeMillis() + 10_000
        var grid: RecyclerView? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            grid = page.view?.findViewById(R.id.viewId2131366594)
            if ((grid?.adapter?.itemCount ?: 0) > 0 && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        assertTrue(paths.any { it.startsWith("/v3/video_rooms/mixed") && it.contains("category=all") && it.contains("page=1") })
        assertEquals(2, grid!!.adapter!!.itemCount)
        controller.pause().stop().destroy() // the page leaves the EventBus
    }

    @Test
    fun findLovePageListsTheFirstPageOfRooms() {
        // The room list is answered only once the tab has left the window (released below).
        val offWindow = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path ?: ""
                offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS)
                if (request.path?.startsWith("/v3/video_rooms/home_list") != true) return MockResponse().setBody("{}")
                return MockResponse().setBody("""[{"room_id":"a1","mode":0,"name":"One"},{"room_id":"a2","mode":0,"name":"Two"}]""")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        val tab = Router.getFragment(ROUTE) as Fragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val page = tab.childFragmentManager.fragments.filterIsInstance<VestFindLoveFragment>().single()
        // Off a device Retrofit answers on OkHttp's thread: once the pager has added its shown page,
        // the tab leaves the window, so the late answer may touch its views.
        (tab.requireView().parent as android.view.ViewGroup).removeView(tab.requireView())
        offWindow.countDown()
        val deadline = System.currentTimeMillis() + 10_000
        var grid: RecyclerView? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            grid = page.view?.findViewById(R.id.videoRecyclerView)
            if ((grid?.adapter?.itemCount ?: 0) > 0 && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/video_rooms/home_list") && it.contains("page=1") })
        assertEquals(2, grid!!.adapter!!.itemCount)
        assertEquals(android.view.View.GONE, page.requireView().findViewById<android.view.View>(R.id.image_empty)!!.visibility)
        controller.pause().stop().destroy() // the page leaves the EventBus
    }

    private companion object {
        const val ROUTE = "/homa_page/tab/live_vest"
    }
}
