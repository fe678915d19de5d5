/*
 * The QianYu live tab's KTV page is the MiYou party page limited to its "ktv" tab, a small-team
 * tab shown while the home module's small_team switch is on; that tab's grid pages in the KTV rooms
 * of the room category list, and a tap on a KTV room enters it at once in the live container, with
 * no live-state check. A tap on another tab of the strip ends the stay of the tab left.
 */
package com.galtenix.live.party

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.utils.ConfigHolder
import com.galtenix.live.findlove.MiYouVestFindFriendTabFragment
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
import testsupport.SensorsEvents
import zj.SensorsTracker
import router.Router
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MiYouVestPartyFragmentTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()
    private val controller = Robolectric.buildActivity(
        AppCompatActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), AppCompatActivity::class.java).putExtra("sub_tab_name", "party_ktv")
    )

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        ConfigHolder.setModuleConfig(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun ktvTabListsItsRoomsAndEntersATappedRoomAtOnce() {
        // The rooms are answered only once the tab has left the window (released below).
        val offWindow = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path ?: ""
                offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS)
                if (request.path?.startsWith("/v3/video_rooms/category") != true) return MockResponse().setBody("{}")
                return MockResponse().setBody(
                    """{"code":0,"data":[{"room_id":"k1","room_name":"One","category":"ktv"},
                       {"room_id":"k2","room_name":"Two","category":"ktv"}]}"""
                )
            }
        }
        ConfigHolder.setModuleConfig(ModuleConfiguration().apply {
            home = ModuleConfiguration.Home().apply { data = ModuleConfiguration.HomeData().apply { small_team = true } }
        })
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        val tab = Router.getFragment("/homa_page/tab/live_vest_qianyu") as Fragment
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val party = tab.childFragmentManager.fragments.filterIsInstance<MiYouVestPartyFragment>()
            .single { it.isResumed && it.arguments?.getStringArrayList("tab_list") == arrayListOf("ktv") }
        // Off a device Retrofit answers on OkHttp's thread: once the ktv tab's first page has its
        // views, the tab leaves the window, so the late answer may touch them.
        val built = System.currentTimeMillis() + 10_000
        while (party.childFragmentManager.findFragmentByTag("0")?.view == null && System.currentTimeMillis() < built) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        (tab.requireView().parent as android.view.ViewGroup).removeView(tab.requireView())
        offWindow.countDown()

        val deadline = System.currentTimeMillis() + 10_000
        var grid: RecyclerView? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val page = party.childFragmentManager.findFragmentByTag("0") as MiYouVestFindFriendTabFragment?
            grid = page?.view?.findViewById(R.id.viewId_find_friend_tab_recycler_view)
            if ((grid?.adapter?.itemCount ?: 0) > 0 && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/video_rooms/category") && it.contains("category=ktv") && it.contains("page=1") })
        assertEquals(2, grid!!.adapter!!.itemCount)

        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        val before = paths.size
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started?.component?.className)
        assertEquals("k2", (started!!.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
        assertEquals(before, paths.size) // no live-state request before entering
    }

    @Test
    fun aTabTapEndsTheStayOfThePreviousTab() {
        val offWindow = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("{}").also { offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS) }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        // With no tab_list the page keeps all of its tabs in the strip.
        val party = MiYouVestPartyFragment()
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, party).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        (party.requireView().parent as android.view.ViewGroup).removeView(party.requireView())
        offWindow.countDown()
        AnswersLanded.await()

        val first = (party.childFragmentManager.findFragmentByTag("0") as MiYouVestFindFriendTabFragment).sensorsTitle
        val strip = party.requireView().findViewById<RecyclerView>(R.id.AI)!!
        strip.measure(0, 0)
        strip.layout(0, 0, 1080, 200)
        SensorsEvents().use { events ->
            strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val leave = events.await(SensorsTracker.EVENT_PAGE_LEAVE).getJSONObject("properties")
            assertEquals(first, leave.getString(SensorsTracker.KEY_TITLE))
        }
        AnswersLanded.await()
    }
}
