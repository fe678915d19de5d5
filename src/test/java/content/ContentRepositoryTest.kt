package content

import app.network.NetworkService
import app.network3.NetworkManager
import content.repo.ContentRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// Drama content: the content repository from the Koin module set LiveModules.koinModules() asks
// v3/drama/match/new for the member's drama and maps it to the match result.
@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {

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
    fun homeContentIsTheMatchedDrama() {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"series_id":"s9","video_id":"v3","name":"Spring","update_count":4,"video_count":12}}"""))
        val repo = GlobalContext.get().get<ContentRepository>()

        val result = runBlocking { repo.getHomeContent() }

        assertTrue(result.success)
        assertEquals("s9", result.seriesId)
        assertEquals("v3", result.videoId)
        assertEquals(12, result.videoCount)
        assertEquals("/v3/drama/match/new", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
