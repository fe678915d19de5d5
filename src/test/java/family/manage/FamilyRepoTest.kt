/*
 * Gets FamilyRepo from the global Koin context while a MockWebServer, which answers in queue
 * order, stands in as the base URL. Four calls in a row each take the next queued response: a
 * success, an empty success, a non-zero code, and an HTTP 500. The request paths then show how the
 * ids and the action end up in the query strings.
 */
package family.manage

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// Family management through the FamilyRepo that Koin hands out: family info is unwrapped, a write
// reports the server's success flag, and a failed query gives an empty bean rather than null.
@RunWith(RobolectricTestRunner::class)
class FamilyRepoTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The base URL is set before the network data is reset, so what is built next points at
        // this server.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        // Reset again after the test, so later tests do not reuse what was built for this server.
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun infoActionAndFailedQuery() = runBlocking {
        // The responses are used in the order the calls are made below, one per call.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"family_id":"f1","name":"Oak"}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        server.enqueue(MockResponse().setBody("""{"code":1,"error":"busy"}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val repo = GlobalContext.get().get<FamilyRepo>()

        assertEquals("Oak", repo.getFamilyInfo("f1").name)
        // code 0 with empty data still counts as a success for a write.
        assertTrue(repo.sendFamilyAction("f1", 2))
        // A non-zero code makes a write report false, even though the HTTP status is 200.
        assertFalse(repo.replyToFamilyRequest("f1", 1))
        // An HTTP 500 still gives a bean, with its fields left null.
        assertNull(repo.getFamilyManageInfo("f1").family_id)

        assertEquals("/v3/family_union/family_info?family_id=f1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // Reads only the first two requests. The action number is sent as a query parameter after
        // the family id.
        assertEquals("/v3/family_union/family_action?family_id=f1&action=2", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
