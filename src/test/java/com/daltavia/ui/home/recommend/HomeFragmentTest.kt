/*
 * The home tab's recommend page, as HomeParentFragment makes it (HomeFragment.newInstance(false)):
 * its view model from the Koin modules the app starts asks the server for page 1 of the "home"
 * member list, and the members fill the list.
 */
package com.daltavia.ui.home.recommend

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val server = MockWebServer()
    /**
     * Every /v3/members/list request URL, kept so the query of the first one can be read. It is
     * copy-on-write because the dispatcher adds on MockWebServer's thread while the test reads on
     * its own thread.
     */
    private val lists = CopyOnWriteArrayList<okhttp3.HttpUrl>()
    /**
     * Every request path in arrival order, used only in the failure message.
     */
    private val all = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                all += request.path!!
                // Matches the encoded path without its query, so any page or scene still gets the
                // same two members.
                if (request.requestUrl!!.encodedPath == "/v3/members/list") {
                    lists += request.requestUrl!!
                    return MockResponse().setBody("""[{"id":"m1","nickname":"小一","age":25},{"id":"m2","nickname":"小二","age":26}]""")
                }
                return MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkManager.resetData()
        // After NetworkManager's data is reset, the base URL points at the mock server, so the
        // page's requests reach the dispatcher above.
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Restores the network config and resets the manager again, so the next test does not
        // inherit this server's URL.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun recommendPageListsTheServersMembers() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = HomeFragment.newInstance(false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val list = page.requireView().findViewById<RecyclerView>(R.id.home_list_recycler_view)!!
        // Polls up to 500 times, each round running the main looper's queued work and sleeping 20
        // ms, so the wait is about 10 seconds at most; once two items are present, the remaining
        // rounds do nothing.
        repeat(500) { if ((list.adapter?.itemCount ?: 0) < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The message lists every request and the latest toast, so a failed load shows what was
        // asked for and any toast the page showed.
        assertEquals("requests $all toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}", 2, list.adapter?.itemCount)
        // The first list request must ask for page 1 of the "home" scene.
        assertEquals("1", lists.first().queryParameter("page"))
        assertEquals("home", lists.first().queryParameter("scene"))
    }
}
