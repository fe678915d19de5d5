/*
 * Checks that MicWearSetter, resolved from the Koin graph the test application starts, posts a
 * mic's wear to the mock server as a form body. Each test starts a MockWebServer, points
 * NetworkService's base URL at it and clears NetworkManager's data. tearDown undoes all three, so
 * the next test class sees neither this server nor services built for it.
 */
package live

import app.live.repo.MicWearSetter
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

// The manifest's Application starts Koin with LiveModules.koinModules(), as AppDelegate does.
@RunWith(RobolectricTestRunner::class)
class LiveMicWearTest {

    /**
     * JUnit builds one instance per test method, so each test gets its own server.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // server.url("/") is this server's root with its own port; it has to be set before the
        // repository sends anything.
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
    fun setMicWearPostsTheWearForTheMic() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val repo = GlobalContext.get().get<MicWearSetter>()

        runBlocking { repo.setMicWear(3, 7) }

        // takeRequest returns null after ten seconds without a request, so the !! turns a missing
        // call into a failure instead of a hang.
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/v3/brand/wear/mic", request.path)
        // The arguments go out in call order: setMicWear(3, 7) yields mic_id=3&mic_wear=7.
        assertEquals("mic_id=3&mic_wear=7", request.body.readUtf8())
    }
}
