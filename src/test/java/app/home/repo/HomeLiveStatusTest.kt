/*
 * Home live statuses (HomeLiveStatusRepoImpl): the recommend page records the live members of its
 * list; when the page comes back to the front its live-status view model (Koin) asks the server
 * for them in one request, and the answer is kept in LiveStatusCache for the cards and pages.
 */
package app.home.repo

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.home.recommend.HomeFragment
import helper.LiveExposureManager
import livestatus.LiveStatusCache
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
class HomeLiveStatusTest {
    private val server = MockWebServer()
    /**
     * The dispatcher appends from MockWebServer's threads while the test reads on its own thread,
     * hence the copy-on-write list.
     */
    private val statusBodies = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The member list holds one live member (hl_live) and one without live_status
            // (hl_off). The status endpoint records its body and reports hl_live in video_room v5.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v3/members/list" -> MockResponse().setBody(
                    """[{"id":"hl_live","nickname":"a","live_status":{"is_live":true}},{"id":"hl_off","nickname":"b"}]"""
                )
                "/v3/live/user_status_list_new" -> {
                    // readUtf8 consumes the request body, so it is read once here and kept.
                    statusBodies += request.body.readUtf8()
                    MockResponse().setBody("""[{"member_id":"hl_live","is_live":true,"scene_type":"video_room","scene_id":"v5"}]""")
                }
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // LiveExposureManager keeps its recorded members outside the test, so it is cleared and
        // the next page starts with none.
        LiveExposureManager.clear()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun recommendPageRefreshesTheStatusesOfItsLiveMembers() {
        // A plain FragmentActivity hosts the page, so only the fragment's own work runs.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = HomeFragment.newInstance(false)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waits until the page has recorded at least one exposed live member from the list answer.
        idleUntil { LiveExposureManager.getExposed().isNotEmpty() }

        // Pausing and resuming brings the page back to the front, which is what should send the
        // status request.
        controller.pause().resume()
        idleUntil { LiveStatusCache.getLiveStatus("hl_live") != null }

        // Empty bodies are dropped and repeats collapsed, so every non-empty request must ask for
        // hl_live alone. member_ids%5B%5D is the form-encoded member_ids[], and hl_off never
        // appears.
        assertEquals(listOf("member_ids%5B%5D=hl_live"), statusBodies.filter { it.isNotEmpty() }.distinct())
        // scene_id v5 from the status answer is what LiveStatusCache now holds for hl_live.
        assertEquals("v5", LiveStatusCache.getLiveStatus("hl_live")?.scene_id)
    }

    /**
     * Drains the main looper every 20 ms until done is true or 10 seconds pass. On timeout it
     * returns quietly and leaves the failure to the assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
