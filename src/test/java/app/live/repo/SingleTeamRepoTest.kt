/*
 * Checks that SingleTeamRepo from Koin returns the single-team info parsed from the server and
 * emits the same data on getSingleTeamInfoFlow. It also checks that the GET carries the member id,
 * room id and pay-fee flag as query parameters. The asserted path has no parameter for the null
 * third argument.
 */
package app.live.repo

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// A member's single-team info, reached through the Koin module set LiveModules.koinModules();
// a successful answer is also published on the info flow.
@RunWith(RobolectricTestRunner::class)
class SingleTeamRepoTest {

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
    fun infoIsReturnedAndPublished() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"single_group_status_cp":1}}"""))
        val repo = GlobalContext.get().get<SingleTeamRepo>()

        val (info, published) = runBlocking {
            // runBlocking runs on one thread, so this async body does not start until the caller
            // suspends. The following yield() lets it reach first() before getSingleTeamInfo is
            // called and emits.
            val flowValue = async { repo.getSingleTeamInfoFlow().first() }
            yield()
            repo.getSingleTeamInfo("m1", "r1", null, "y") to flowValue.await()
        }

        assertEquals(1, info?.single_group_status_cp)
        assertEquals(1, published?.single_group_status_cp)
        assertEquals("/v3/single_team/info?member_id=m1&room_id=r1&need_payfee_single=y", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
