/*
 * Checks LiveInviteListRequester.fetchInviteMembers against a mock server: a code-0 answer yields
 * the member ids of data.list, and a code-500 answer hands the callback null. fetch() collects
 * each callback call into a list, idling the main looper until one arrives or ten seconds pass, so
 * an empty result means no callback came.
 */
package live.request

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The private love room's invite list: a page of waiting members, or null when the server refuses. */
@RunWith(RobolectricTestRunner::class)
class LiveInviteListRequesterTest {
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

    private fun fetch(): List<Any?> {
        val answers = mutableListOf<Any?>()
        // A null list stays null instead of being mapped, which is how the refusal shows up as
        // [null].
        LiveInviteListRequester().fetchInviteMembers(1, 2, "r1", "l1") { list -> answers.add(list?.map { it.member_id }) }
        val deadline = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answers
    }

    @Test
    fun pageOfWaitingMembersOrNull() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"list":[{"member_id":"m1"},{"member_id":"m2"}]}}"""))
        assertEquals(listOf<Any?>(listOf("m1", "m2")), fetch())
        // Of the four arguments only page 2 and live id l1 appear in the query; 1 and r1 do not.
        assertEquals("/v3/video_room/love_room/private/wait_invite?live_id=l1&page=2", server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        // The same server serves the second fetch; its single queued answer is the refusal.
        server.enqueue(MockResponse().setBody("""{"code":500,"error":"closed"}"""))
        assertEquals(listOf<Any?>(null), fetch())
    }
}
