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

    @Before
    fun setUp() {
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
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun fetchesServiceForSceneAndReportsFailures() {
        val repo = AuthRepositoryImpl()
        server.enqueue(MockResponse().setBody("""{"service":{"type":"face","url":"https://x/auth"}}"""))
        assertEquals(true to AuthService("face", "https://x/auth"), request(repo))
        val recorded = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/v3/rc/auths/real_name_auth_service?scene=FV_BIO_ONLY", recorded.path)
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(false to null, request(repo))
    }
}
