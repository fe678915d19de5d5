/*
 * Tests AuthRepositoryImpl.requestAuth for the FV_BIO_ONLY scene against a MockWebServer. The
 * dispatcher gives each auth-path request the next response from answers, waiting up to ten
 * seconds for one, and answers any other path with an empty JSON object. request blocks by pumping
 * the main looper until the callback sets a result. The test checks the parsed service on success,
 * the exact request path and query, and a false result with null on a 500.
 */
package auth

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import scene.AuthScene
import service.AuthService
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val server = MockWebServer()
    /** This test's answers, for its own path only: a late request left by an earlier test takes none. */
    private val answers = java.util.concurrent.LinkedBlockingQueue<MockResponse>()

    @Before
    fun setUp() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/v3/rc/auths/")) answers.poll(10, TimeUnit.SECONDS) ?: MockResponse().setResponseCode(404)
                else MockResponse().setBody("{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun request(repo: AuthRepository): Pair<Boolean, AuthService?> {
        var result: Pair<Boolean, AuthService?>? = null
        repo.requestAuth(AuthScene.FV_BIO_ONLY) { ok, service -> result = ok to service }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Throws NullPointerException if the callback never fired before the deadline, which fails
        // the test.
        return result!!
    }

    @Test
    fun fetchesServiceForSceneAndReportsFailures() {
        val repo = AuthRepositoryImpl()
        answers.add(MockResponse().setBody("""{"service":{"type":"face","url":"https://x/auth"}}"""))
        assertEquals(true to AuthService("face", "https://x/auth"), request(repo))
        // Other paths may be recorded first, so requests are taken in order until the first
        // auth-path one. takeRequest returns null after ten seconds, which ends the sequence and
        // makes first throw.
        val recorded = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path!!.startsWith("/v3/rc/auths/") }
        assertEquals("/v3/rc/auths/real_name_auth_service?scene=FV_BIO_ONLY", recorded.path)
        // The 500 is queued only after the first call has finished, so the second call gets it and
        // reports false with no service.
        answers.add(MockResponse().setResponseCode(500))
        assertEquals(false to null, request(repo))
    }
}
