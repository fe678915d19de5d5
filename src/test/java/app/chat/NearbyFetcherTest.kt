/*
 * Fetches nearby members from a mock server through NearbyFetcher and puts each list it emits into
 * NearbyViewModel.nearbyList. The test then checks the request path and the labels and online
 * flags that arrived. Setup points the network config at the server and resets the cached
 * services, and teardown restores both.
 */
package app.chat

import app.chat.message.NearbyFetcher
import app.message.viewmodel.NearbyViewModel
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

@RunWith(RobolectricTestRunner::class)
class NearbyFetcherTest {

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
    fun nearbyMembersFillTheNearbyList() {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":[{"online":1,"label":"1.2km"},{"live_status":1,"label":"直播中"}]}"""))
        val viewModel = NearbyViewModel()

        // blockingForEach waits on the test thread until the stream ends. setValue runs there too,
        // which Robolectric treats as the main thread.
        NearbyFetcher().fetchNearbyUsers().blockingForEach { viewModel.nearbyList.setValue(it) }

        assertEquals("/v3/members/nearby_new?group_ab%5B%5D=d52ecd5e83--B", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        assertEquals(listOf("1.2km", "直播中"), viewModel.nearbyList.value?.map { it.label })
        // The second member has no online field in the answer and is expected to read as 0.
        assertEquals(listOf(1, 0), viewModel.nearbyList.value?.map { it.online })
    }
}
