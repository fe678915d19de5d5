/*
 * The new-friend-request query asks v3/relations/friend_requested_list for a page and hands
 * the unwrapped list to onSuccess; an error status becomes an IOException for onFailure.
 */
package app.chat.message

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.message.bean.NewFriendRequestList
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
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NewFriendRequestQueryTest {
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
     * Polls up to 10 s: each round drains the paused Robolectric main looper so callbacks posted
     * to the main thread run, then returns read's value once it is non-null, sleeping 20 ms
     * between rounds and failing at the deadline.
     */
    private fun <T> awaitMain(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer within 10 s")
    }

    @Test
    fun unwrapsThePageOrFailsOnErrorStatus() {
        // The status envelope wraps unread_count and member_list; onSuccess receives the inner
        // object, so unread_count 4 and one member are read straight off it.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"unread_count":4,"member_list":[{"is_follow":true}]}}"""))
        var list: NewFriendRequestList? = null
        NewFriendRequestQuery().queryNewFriendRequests(2, { list = it })
        val page = awaitMain { list }
        assertEquals(4, page.unread_count)
        assertEquals(1, page.member_list.size)
        val url = server.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/v3/relations/friend_requested_list", url.encodedPath)
        // is_need_list is always sent as 0, and the page argument 2 goes out as the page
        // parameter.
        assertEquals(listOf("0", "2"), listOf(url.queryParameter("is_need_list"), url.queryParameter("page")))

        // A 500 with no body; the count query reports it to its failure callback as an
        // IOException.
        server.enqueue(MockResponse().setResponseCode(500))
        var error: Throwable? = null
        // The success lambda is left empty because only the failure path is under test here.
        NewFriendRequestQuery().queryNewFriendRequestCount2(1, { }, { error = it })
        assertTrue(awaitMain { error } is IOException)
    }
}
