/*
 * Gets AuthOfficialViewModel from Koin's global context, asks for the auth info of the "live"
 * scene and checks the value that arrives on authInfoFlow and the path the mock server saw. Setup
 * and teardown point the network config at this server and restore it.
 */
package app.auth

import app.auth.official.AuthOfficialViewModel
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineStart
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The official-auth view model comes from the Koin set AppDelegate starts and loads its info from the backend. */
@RunWith(RobolectricTestRunner::class)
class AuthOfficialViewModelTest {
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
    fun authInfoIsLoadedForTheScene() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"scene":"live","status":"checking","url":"https://auth.test/x"}}"""))
        val viewModel = GlobalContext.get().get<AuthOfficialViewModel>()
        // UNDISPATCHED runs the coroutine up to its first suspension at once, so first() is
        // already collecting before getAuthInfo is called. withTimeout fails the test after 10 s
        // instead of letting it hang.
        val data = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.authInfoFlow.first() } }
        viewModel.getAuthInfo("live")
        assertEquals("checking", data.await().status)
        // The scene goes out as a query parameter on the official auth path.
        assertEquals("/v3/auths/official?scene=live", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
