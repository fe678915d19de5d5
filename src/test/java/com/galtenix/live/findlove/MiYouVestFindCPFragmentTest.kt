/*
 * A CP page of the live tab (MiYouVestFindCPFragment with the tab_list the tab hands it) builds
 * its list from the remote CP tab config; the list asks the CP room API for the first page of its
 * room mode, shows the rooms in the grid, a pull shows the CP announcements the server answers in the
 * banner (route /live/family_announce_broadcast) one after another, and a tap on a card opens that room
 * in the live container. Paged away from in the QianYu live tab and back, the page keeps one banner.
 */
package com.galtenix.live.findlove

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.abtest.AbTestManager
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.live.familyeffect.CpAnnounceBroadcastFragment
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.utils.ConfigHolder
import liveenter.LiveEnterType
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
import router.Router
import testsupport.AnswersLanded
import testsupport.ExperimentsReset
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MiYouVestFindCPFragmentTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        ConfigHolder.setV3Configuration(null)
        ExperimentsReset.reset()
        LiveEnterType.reset()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun cpPageListsTheRoomsOfItsModeAndATapEntersTheRoom() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path ?: ""
                return if (request.path?.startsWith("/v3/family_union/cp_room_list") == true) MockResponse().setBody(
                    """{"code":0,"data":[{"room_id":"c1","title":"One","nickname":"Ann"},
                       {"room_id":"c2","mode":11,"title":"Two"}]}"""
                ) else if (request.path == "/v3/relations/cp_announce_effect") MockResponse().setBody(
                    """{"code":0,"data":[{"giftConsumeRecord":{"uniq_id":"g1","member":{"nickname":"Ann"},"target":{"nickname":"Bob"}},
                       "floating_info":{"name":"组CP成功"}},
                       {"giftConsumeRecord":{"uniq_id":"g2","member":{"nickname":"Cat"},"target":{"nickname":"Dan"}}}]}"""
                ) else MockResponse().setBody("{}")
            }
        }
        val page = openCpPage()
        val list = page.childFragmentManager.findFragmentByTag("0") as MiYouVestCPRoomListFragment
        val grid = awaitRooms(list)
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/family_union/cp_room_list") && it.contains("mode=11") && it.contains("page=1") })
        assertEquals(2, grid.adapter!!.itemCount)

        list.requireView().requireViewById<com.daltavia.view.common.RefreshLayout>(R.id.cp_refresh).startRefresh()
        val banner = page.childFragmentManager.findFragmentByTag("cp_announce_broadcast")!!.requireView() as android.widget.TextView
        val until = System.currentTimeMillis() + 10_000
        while (banner.text.isNullOrEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("Ann ❤ Bob 组CP成功", banner.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("Cat ❤ Dan", banner.text.toString())

        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started.component?.className)
        val room = started.getSerializableExtra("live_room") as BaseLiveRoom
        assertEquals("c1", room.room_id)
        assertEquals("11", room.mode)
        assertEquals("live_find_cp", LiveEnterType.getEnterType())
    }

    @Test
    fun pagingAwayFromTheCpPageAndBackKeepsOneBanner() {
        // The pages' answers wait until the live tab has left the window (released below).
        val offWindow = CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/ab_test/experiments") MockResponse().setBody("""[{"scene_name":"cp","g_name":"B","status":3}]""")
                else MockResponse().setBody("{}").also { offWindow.await(10, TimeUnit.SECONDS) }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExperimentsReset.reset()
        AbTestManager.runWhenExperimentsReady(null)
        AnswersLanded.await()
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            cpRoomConfig = V3Configuration.CpRoomConfig().apply {
                show = true
                cpTabSub = listOf(V3Configuration.CpRoomConfig.CpRoomSubTab().apply { tabMode = 11; tabName = "组CP" })
            }
        })

        val tab = Router.getFragment("/homa_page/tab/live_vest_qianyu") as Fragment
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppCompatActivity::class.java).putExtra("sub_tab_name", "find_cp")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        val cp = pager.currentItem
        assertEquals(tab.getString(R.string.findCpTitle), pager.adapter!!.getPageTitle(cp))
        // Paged to the last tab, the 组CP page loses its view; paged back, it makes it again. Off a device nothing
        // draws the slide that would end a smooth paging, so the pager pages at once.
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        pager.setCurrentItem(cp, false)
        shadowOf(Looper.getMainLooper()).idle()

        val page = tab.childFragmentManager.fragments.filterIsInstance<MiYouVestFindCPFragment>().single { it.isResumed }
        assertEquals(1, page.childFragmentManager.fragments.count { it is CpAnnounceBroadcastFragment })
        assertEquals(1, page.requireView().findViewById<ViewGroup>(R.id.cp_announce_broadcast_container)!!.childCount)
        (tab.requireView().parent as ViewGroup).removeView(tab.requireView())
        offWindow.countDown()
        AnswersLanded.await()
    }

    @Test
    fun aRoomRepeatedInTheAnswerShowsOnce() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path?.startsWith("/v3/family_union/cp_room_list") == true) MockResponse().setBody(
                    """{"code":0,"data":[{"room_id":"c1","title":"One"},{"room_id":"c2","title":"Two"},{"room_id":"c1","title":"One"}]}"""
                ) else MockResponse().setBody("{}")
        }
        val list = openCpPage().childFragmentManager.findFragmentByTag("0") as MiYouVestCPRoomListFragment
        assertEquals(2, awaitRooms(list).adapter!!.itemCount)
    }

    @Test
    fun theTabStripShowsTheConfiguredTab() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody("{}")
        }
        val page = openCpPage()
        val tabs = page.requireView().findViewById<RecyclerView>(R.id.AI)!!
        tabs.measure(0, 0)
        tabs.layout(0, 0, 1080, 120)
        assertEquals(1, tabs.adapter!!.itemCount)
        // Mode 11 is the family three-seat room, named by its string.
        assertEquals(page.getString(R.string.string_familyroom_menu_family_three), tabs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_tab_name)!!.text.toString())
    }

    /** The 组CP page (mode 11) of a configuration that shows it, added to a resumed screen. */
    private fun openCpPage(): MiYouVestFindCPFragment {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            cpRoomConfig = V3Configuration.CpRoomConfig().apply {
                show = true
                cpTabSub = listOf(V3Configuration.CpRoomConfig.CpRoomSubTab().apply { tabMode = 11; tabName = "组CP" })
            }
        })
        val page = MiYouVestFindCPFragment().apply {
            arguments = Bundle().apply { putStringArrayList("tab_list", arrayListOf("11")) }
        }
        // Not attached to a window: Retrofit answers (the banner's among them) on its own thread off a device.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /** The list's grid once it shows rooms, or as it stands after 10 s. */
    private fun awaitRooms(list: MiYouVestCPRoomListFragment): RecyclerView {
        val deadline = System.currentTimeMillis() + 10_000
        var grid: RecyclerView? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            grid = list.view?.findViewById(R.id.cp_recycler_view)
            if ((grid?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        return grid!!
    }
}
