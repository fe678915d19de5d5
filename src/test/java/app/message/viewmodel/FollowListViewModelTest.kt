/*
 * Builds FollowListViewModel directly and calls searchMembers against a MockWebServer. It checks
 * the query that was sent, then idles the main looper until followMembers has a value or 10 s
 * pass.
 */
package app.message.viewmodel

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

/** Searching my friends asks the friends search with op 2 and posts the found members. */
@RunWith(RobolectricTestRunner::class)
class FollowListViewModelTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun searchPostsTheFoundFriends() {
        // Two empty objects are enough, because only the size of the list is checked.
        server.enqueue(MockResponse().setBody("""[{},{}]"""))
        val model = FollowListViewModel()
        // 3 is the page; the query below shows page=3 next to the fixed op=2.
        model.searchMembers(3, "ann")
        assertEquals("/v3/relations/friends/search?keyword=ann&page=3&op=2", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        val end = System.currentTimeMillis() + 10_000
        // The list reaches followMembers after the answer, so the loop idles the main looper until
        // a value is set.
        while (model.followMembers.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, model.followMembers.value?.size)
    }
}
