/*
 * Checks two services that NetworkManager builds against a local MockWebServer. The guest moment
 * list comes back as a stream, and blockingFirst takes its first page. The song lookup is a plain
 * Retrofit call that runs synchronously. Each test queues one canned body, makes the call, and
 * then checks both the decoded result and the exact path and query the server recorded.
 */
package app.moment

import app.moment.api.MomentApi
import app.moment.api2.MomentGuestApi
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The moment services on the API base URL: the guest moment page and a moment's song. */
@RunWith(RobolectricTestRunner::class)
class MomentApiTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server on its own port.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        // Resetting the shared config keeps this server's URL from reaching later tests once the
        // server is shut down.
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun guestMomentListReadsAPageOfMoments() {
        server.enqueue(MockResponse().setBody("""{"moment_list":[{"moment_id":"m1"},{"moment_id":"m2"}]}"""))
        val page = NetworkManager.createService(MomentGuestApi::class.java).getMomentList(sex = 2, page = 1).blockingFirst()
        assertEquals(listOf("m1", "m2"), page.moment_list.map { it.moment_id })
        // category=subject is not passed by the test, so the service adds it itself. takeRequest
        // returns null after 10 seconds without a request, and the !! then fails the test.
        assertEquals("/v3/moments/guest_list?category=subject&sex=2&page=1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun songDetailAsksForTheSongOfAMoment() {
        server.enqueue(MockResponse().setBody("{}"))
        // An empty JSON object is enough here, because isSuccessful only checks for a 2xx status.
        val answer = NetworkManager.createService(MomentApi::class.java).getSongDetail("s1", 3, 15).execute()
        assertEquals(true, answer.isSuccessful)
        assertEquals("/v3/camera/songs/detail?song_id=s1&scene_type=3&play_duration=15", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }
}
