/*
 * Checks RecomCoverFaceRepository.requestRecomCoverFaces against a mock server. A list answer
 * gives ok and the covers, and an error answer gives no list. The request helper turns the main
 * looper until the callback has filled in its result. Setup and teardown reset the cached services
 * and the base URL around each test.
 */
package app.chat

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.message.bean.RecomCoverFaceBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The masked-ball covers that the home tab and the small-team list ask for. */
@RunWith(RobolectricTestRunner::class)
class RecomCoverFaceRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData() // services built for an earlier test's server
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Runs one request and waits for its callback for up to 10 s.
     */
    private fun request(): Pair<Boolean, List<RecomCoverFaceBean>?> {
        var result: Pair<Boolean, List<RecomCoverFaceBean>?>? = null
        RecomCoverFaceRepository().requestRecomCoverFaces { ok, list -> result = ok to list }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Turning the main looper runs the callback if it is posted there. The sleep lets the
            // network call progress between turns.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Throws if the callback never came within the deadline.
        return result!!
    }

    @Test
    fun coversComeFromTheRecListAndAnErrorAnswerGivesNoList() {
        server.enqueue(MockResponse().setBody("""[{"room_id":"r1","nickname":"小鹿"},{"room_id":"r2"}]"""))
        val (ok, list) = request()
        assertEquals("/v3/masked_ball/rec_list", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        assertEquals(true, ok)
        assertEquals(listOf("r1", "r2"), list!!.map { it.room_id })
        // A field present in the answer is carried over to the bean.
        assertEquals("小鹿", list[0].nickname)

        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":"busy"}"""))
        // With a 500 answer the callback is still expected, with ok true and a null list.
        assertEquals(true to null, request())
    }
}
