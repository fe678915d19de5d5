/*
 * Checks that the Koin-provided CupidClosedRepository makes two requests against a local
 * MockWebServer for its close summary: a form-style close_room post, then the mission read. setUp
 * points the shared NetworkService base URL at the server and drops cached services, so the next
 * service built uses this server. tearDown clears both again so later tests start fresh. The
 * server answers in enqueue order and takeRequest returns requests in send order, which is what
 * gives the order assertions their meaning.
 */
package app.live.repo

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The cupid's close summary through Koin's CupidClosedRepository: the room is closed first,
// then the close_room mission is read, in that order.
@RunWith(RobolectricTestRunner::class)
class CupidClosedRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun closeSummaryClosesRoomThenReadsMission() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val repo = GlobalContext.get().get<CupidClosedRepository>()

        // runBlocking returns only after both calls finish, so both requests are already recorded
        // when takeRequest reads them.
        val summary = runBlocking { repo.getCupidClosedData(13, 5L) }

        assertNotNull(summary)
        val close = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room_base/new_live_room/close_room", close.path)
        assertEquals("mode=13&live_id=5", close.body.readUtf8())
        assertEquals("/v2/cupid_day_summaries/mission?scene_source=close_room", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
