/*
 * Drives FriendRelationRequests' callback-based relationship check against a mock server. The
 * Robolectric main looper is pumped until an answer arrives or ten seconds pass. The helper
 * collects every callback, so the test sees both how many answers came and what they were.
 */
package gift.guest

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.FriendRelationIdsBean
import com.daltavia.ui.me.bean.FriendRelationshipBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The love-video room's relation line asks for the two seats' relationship (MelveRenAudioFragment's call). */
@RunWith(RobolectricTestRunner::class)
class FriendRelationRequestsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Returns every answer seen before the deadline, and an empty list means the callback never
     * ran.
     */
    private fun fetch(): List<FriendRelationshipBean?> {
        val answers = mutableListOf<FriendRelationshipBean?>()
        FriendRelationRequests().fetchFriendRelationship(FriendRelationIdsBean().apply { ids = listOf("p1,g1") }) { answers.add(it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            // Robolectric's paused main looper runs posted work only when idled, so each pass
            // idles it before sleeping.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answers
    }

    @Test
    fun firstRelationshipOrNullOnRefusal() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"category":2,"is_high_friend_level":true},{"category":3}]}"""))
        // Two relationships come back, single() proves there was exactly one callback, and
        // category 2 shows that the first entry is the one taken.
        assertEquals(2, fetch().single()!!.category)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/relations/bosom_friends_check_multi", request.path)
        // The ids travel in the request body, not in the query.
        assertTrue(request.body.readUtf8().contains("p1,g1"))

        server.enqueue(MockResponse().setBody("""{"code":500,"error":"busy"}"""))
        // A server error still calls back exactly once, with null.
        assertEquals(listOf<FriendRelationshipBean?>(null), fetch())
    }
}
