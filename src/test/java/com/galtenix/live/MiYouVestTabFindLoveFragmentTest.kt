/*
 * The MiYou live tab (route /homa_page/tab/live_vest_miyou) builds its pages, moments
 * first with the MiYou find-love grid next; the moments page shows the recommended feed, which asks
 * for the "recommend" moment list and lists the moments the server sends.
 */
package com.galtenix.live

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.galtenix.live.findlove.MiYouVestFindLoveFragment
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

/**
 * JUnit builds a new instance for each test, so every test gets its own server, path list and
 * activity controller.
 */
@RunWith(RobolectricTestRunner::class)
class MiYouVestTabFindLoveFragmentTest {
    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList because the dispatcher appends from the server's thread while the
     * test reads on the main thread.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * Only built here; the test calls setup() after routing the tab, and tearDown drives it to
     * destroy.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)

    @After
    fun tearDown() {
        // Destroying the pages takes them off the event bus.
        controller.pause().stop().destroy()
        // The network settings are shared across tests, so they are reset before the server they
        // point at shuts down.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun liveTabShowsMomentsAndFindLovePagesWithTheRecommendedFeed() {
        // The answers wait until the tab has left the window (released below).
        val offWindow = java.util.concurrent.CountDownLatch(1)
        // Each request is recorded before it waits, so paths lists requests whose answers are
        // still held; the 10 s cap keeps an unreleased latch from blocking the server thread for
        // good.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path ?: ""
                offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS)
                // Moment list paths get two moments, a1 then a2; recommend paths get an empty
                // array; every other path gets "{}".
                return if (request.path?.startsWith("/v3/moments/list") == true) MockResponse().setBody(
                    """{"moment_list":[{"moment_id":"a1","content":"Hello"},{"moment_id":"a2","content":"Hi"}]}"""
                ) else if (request.path?.startsWith("/v3/moments/recommend") == true) MockResponse().setBody("[]")
                else MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        // The route is resolved and its type checked before the activity exists.
        val tab = Router.getFragment("/homa_page/tab/live_vest_miyou") as Fragment
        assertEquals(MiYouVestTabFindLoveFragment::class.java, tab.javaClass)
        val activity = controller.setup().get()
        // commitNow adds the tab at once; idling the main looper then runs the posted work that
        // builds the pager's pages.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        // Page order: moments at index 0, find-love at index 1.
        assertEquals(tab.getString(R.string.momentTitle), pager.adapter!!.getPageTitle(0))
        assertEquals(tab.getString(R.string.findLoveTitle), pager.adapter!!.getPageTitle(1))
        val pages = tab.childFragmentManager.fragments
        // single() fails unless the pager created exactly one moment page.
        val momentPage = pages.filterIsInstance<QianYuVestMomentParentFragment>().single()
        assertTrue(pages.toString(), pages.any { it is MiYouVestFindLoveFragment })
        // Off a device Retrofit answers on OkHttp's thread: once the pager has its pages, the tab leaves the window.
        (tab.requireView().parent as android.view.ViewGroup).removeView(tab.requireView())
        // Releases the held answers only after the view has been removed.
        offWindow.countDown()

        var feed: RecommendMomentFragment? = null
        // Polls for up to 10 s, idling the main looper on each pass so callbacks posted from
        // OkHttp's thread run, and stops once the feed holds a Moment and AnswersLanded.idle() is
        // true.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            feed = momentPage.childFragmentManager.fragments.filterIsInstance<RecommendMomentFragment>().firstOrNull()
            // dataList can be null before the first answer; orEmpty counts that as not yet loaded.
            if (feed?.page?.dataList.orEmpty().any { it is Moment } && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        // On failure the message shows every recorded path.
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/moments/list") && it.contains("category=recommend") })
        // The ids come back in the order of the answer body, a1 then a2.
        assertEquals(listOf("a1", "a2"), feed!!.page!!.dataList!!.filterIsInstance<Moment>().map { it.moment_id })
    }
}
