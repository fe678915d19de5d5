/*
 * FriendLiveViewModel publishes from each page only the friend lives whose
 * scene it has not published yet; page 1 starts afresh, and a failed page publishes an empty list.
 */
package app.friends2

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

@RunWith(RobolectricTestRunner::class)
class FriendLiveViewModelTest {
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
     * Enqueues the body and sets liveStatuses to null, so a fresh publication can be told apart
     * from the previous one. It then loads the page, with refresh only for page 1. The main looper
     * is turned until a value appears or 10 s pass, and the scene ids are returned.
     */
    private fun scenesOf(model: FriendLiveViewModel, page: Int, body: String): List<String?> {
        server.enqueue(MockResponse().setBody(body))
        model.liveStatuses.value = null
        model.loadFriendLives(page, page == 1)
        val end = System.currentTimeMillis() + 10_000
        while (model.liveStatuses.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The !! fails the test if no request reached the server within 10 s.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        return model.liveStatuses.value!!.map { it?.scene_id }
    }

    @Test
    fun publishesOnlyNewFriendScenes() {
        val model = FriendLiveViewModel()
        // X has is_friend_live false, so only A and B are published.
        val page1 = """[{"scene_id":"A","is_friend_live":true},{"scene_id":"B","is_friend_live":true},{"scene_id":"X","is_friend_live":false}]"""
        assertEquals(listOf("A", "B"), scenesOf(model, 1, page1))
        // B was published on page 1 and is dropped. C appears twice but is published once, giving
        // ["C"].
        val page2 = """[{"scene_id":"B","is_friend_live":true},{"scene_id":"C","is_friend_live":true},{"scene_id":"C","is_friend_live":true}]"""
        assertEquals(listOf("C"), scenesOf(model, 2, page2))
        // Page 1 starts afresh, so A and B are published again even though they were seen before.
        assertEquals(listOf("A", "B"), scenesOf(model, 1, page1))
    }
}
