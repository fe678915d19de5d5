/*
 * Checks that BubblesStatusUpdater, resolved from Koin, posts a room's bubble state as a form body
 * to the gift path of the mock server. setUp points the base URL at a fresh server and clears
 * NetworkManager's data, and tearDown clears the data again and resets the config before stopping
 * the server.
 */
package live

import app.live.repo.BubblesStatusUpdater
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

// The room's bubble status goes to the gift server through the Koin-bound BubblesStatusUpdater.
@RunWith(RobolectricTestRunner::class)
class RoomBubblesStatusTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Clears the data after the base URL change, so whatever is built next uses this server.
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun updateBubblesStatusPostsTheRoomsBubbleState() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val repo = GlobalContext.get().get<BubblesStatusUpdater>()

        // The six arguments map in order to target_id, cupid_id, room_id, chat_room_id, live_id
        // and bubbles_status, as the expected body below shows.
        runBlocking { repo.updateBubblesStatus("t1", "c2", "r3", "cr4", "l5", "1") }

        // A null from takeRequest after ten seconds means nothing was sent, and the !! fails the
        // test.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/v3/gift/live_room_bubbles", request.path)
        assertEquals("target_id=t1&cupid_id=c2&room_id=r3&chat_room_id=cr4&live_id=l5&bubbles_status=1", request.body.readUtf8())
    }
}
