/*
 * Calls GiftBackpackViewModel.fetchBindPackageList against a MockWebServer and reads the next
 * value of its bindPackageList flow. The fetch helper starts collecting before the call so the
 * emission is not missed, then turns the main looper until the collector finishes. A 200 with an
 * empty data object must give a non-null page; a 500 must give null.
 */
package app.gift.backpack

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The bound gift package page: the server's data, or null when the request fails. */
@RunWith(RobolectricTestRunner::class)
class GiftBackpackViewModelTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun fetch(viewModel: GiftBackpackViewModel) = runBlocking {
        // Under runBlocking the async body starts only once the current coroutine suspends. yield
        // gives it that chance, so it is collecting before the fetch starts.
        val result = async { viewModel.bindPackageList.first() }
        yield()
        viewModel.fetchBindPackageList(1, null, "r1", null, null, "video_room")
        // withTimeout stops the wait after 10 s. On each pass, delay suspends so the collector can
        // run on runBlocking's thread, and idleMainLooper runs work posted there.
        withTimeout(10_000) {
            while (!result.isCompleted) {
                ShadowLooper.idleMainLooper()
                kotlinx.coroutines.delay(20)
            }
        }
        result.await()
    }

    @Test
    fun fetchesThePageAndGivesNullOnFailure() {
        val viewModel = GiftBackpackViewModel()
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        assertNotNull(fetch(viewModel))
        // Page 1, room r1 and scene video_room appear in the query; the null arguments add no
        // parameters.
        assertEquals("/v3/gifts/bind_package_list?page=1&room_id=r1&scene_type=video_room",
            server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setResponseCode(500))
        // The same view model is reused, so the 500 must cause a new emission whose value is null.
        assertNull(fetch(viewModel))
    }
}
