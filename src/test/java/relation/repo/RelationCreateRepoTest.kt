/*
 * Takes RelationCreateRepo from Koin's global context, points the network layer at MockWebServer,
 * and calls requestApplyBindFriend twice with the same arguments. One response is queued per call,
 * so the first call meets code 0 and the second meets code 50002.
 */
package relation.repo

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

// The family stage's friend apply, from the stage's Koin module: code 0 is a sent request, any
// other code (50002: roses missing) a failure carrying the server's error.
@RunWith(RobolectricTestRunner::class)
class RelationCreateRepoTest {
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
    fun friendApplySucceedsOnlyOnCodeZero() {
        // GlobalContext.get() throws if Koin has not been started, so the test relies on the
        // application having started it.
        val repo = GlobalContext.get().get<RelationCreateRepo>()
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        // requestApplyBindFriend suspends, so runBlocking holds the test thread until the result
        // is back.
        val sent = runBlocking { repo.requestApplyBindFriend("t1", "r1", "stage", 2, "family", 10) }
        assertEquals(true, sent.success)
        // The query carries target_id, source_id, source and scene, and ab_group[] (brackets
        // URL-encoded) is sent empty. The last two arguments do not appear in the path.
        assertEquals("/v3/friend_requests?target_id=t1&source_id=r1&source=stage&scene=2&ab_group%5B%5D=",
            server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setBody("""{"code":50002,"error":"no roses"}"""))
        val refused = runBlocking { repo.requestApplyBindFriend("t1", "r1", "stage", 2, "family", 10) }
        // On a non-zero code, success is false and error holds the body's error text.
        assertEquals(false to "no roses", refused.success to refused.error)
    }
}
