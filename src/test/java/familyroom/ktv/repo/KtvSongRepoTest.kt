/*
 * Checks both the parsed result and the exact request path for the KTV song search and for the
 * ordered-song list. Each service is taken from Koin. The search gets a successful body and the
 * queue gets a failing one.
 */
package familyroom.ktv.repo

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

// The family KTV's song search and ordered-song queue, from the Koin module set LiveModules loads.
@RunWith(RobolectricTestRunner::class)
class KtvSongRepoTest {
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

    @Test
    fun searchRowsShowPickedSongsAndFailedQueueIsEmpty() {
        // is_selected is read into status, and the second song has no is_selected, so it is
        // expected to read 0.
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":[{"song_code":"s1","song_name":"Rain","singer":"Lin","is_selected":1},{"song_code":"s2","song_name":"Sun"}]}"""))
        val search = GlobalContext.get().get<KtvSongSearchService>()
        val songs = runBlocking { search.requestSearchSelectSongList("rain", 1) }
        assertEquals(listOf("s1" to 1, "s2" to 0), songs.map { it.songCode to it.status })
        assertEquals("/v3/video_rooms_new/ktv/search_music?key=rain&page=1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        // A non-zero code marks failure, and the queue call is expected to return an empty list,
        // not throw.
        server.enqueue(MockResponse().setBody("""{"code":500,"error":"busy"}"""))
        val queue = GlobalContext.get().get<KtvSongOrderService>()
        assertEquals(0, runBlocking { queue.requestSelectedSongList("r1", "ktv", "l1", 1, 20) }.size)
        // The arguments map in order to room_id, mode, live_id, page and page_size.
        assertEquals("/v3/video_rooms_new/ktv/selected_list?room_id=r1&mode=ktv&live_id=l1&page=1&page_size=20",
            server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }
}
