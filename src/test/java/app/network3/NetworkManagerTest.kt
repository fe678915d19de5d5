/*
 * Checks NetworkManager against a MockWebServer. createService hands back one cached instance per
 * interface, and both the Retrofit Call and the ApiCall return types decode the same JSON. A
 * service on the FULL client answers a 401 by fetching a token and retrying. The auth test sets
 * its user, interval and provider in NetworkService.config before the service is built. tearDown
 * resets both the config and the manager, so the token and cached services do not carry over.
 */
package app.network3

import app.network.NetworkService
import db.TokenProvider
import db.TokenResult
import network.ApiCall
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET

/** Services built by NetworkManager reach the configured server; a 401 on the full client refreshes the token. */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {

    class Pong(val ok: Boolean = false)

    interface PingApi {
        @GET("v3/ping")
        fun ping(): Call<Pong>

        /**
         * This is the same endpoint as ping, declared with ApiCall so that the manager's adapter
         * for that return type is exercised.
         */
        @GET("v3/ping")
        fun pingCall(): ApiCall<Pong>
    }

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun createServiceCallsConfiguredServer() {
        server.enqueue(MockResponse().setBody("{\"ok\":true}"))
        server.enqueue(MockResponse().setBody("{\"ok\":true}"))
        val api = NetworkManager.createService(PingApi::class.java)
        // The companion's createService and instance.createService give the same object, so
        // services are cached per interface.
        assertSame(api, NetworkManager.instance.createService(PingApi::class.java))

        assertEquals(true, api.ping().execute().body()?.ok)
        assertEquals(true, api.pingCall().execute().body()?.ok)
        // Only the first of the two recorded requests is read; both calls hit the same path.
        assertEquals("/v3/ping", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun unauthorizedResponseRefreshesTokenAndRetries() {
        NetworkService.config.accountConfig.user.userId = "42"
        NetworkService.config.authConfig.refreshInterval = 0L
        // The provider builds its token from the user id, so user 42 yields token-for-42.
        NetworkService.config.authConfig.tokenProvider = TokenProvider { userId, _ -> TokenResult.Success("token-for-$userId") }
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("{\"ok\":true}"))

        val api = NetworkManager.getService(NetworkManager.ClientType.FULL, PingApi::class.java)
        assertEquals(true, api.ping().execute().body()?.ok)

        // The first request is the one answered with 401; it is taken only to reach the retry
        // behind it.
        server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        // The retried request carries the fetched token as the whole Authorization value, with no
        // scheme prefix.
        assertEquals("token-for-42", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.getHeader("Authorization"))
        // After the retry, the authenticator still holds the token it fetched.
        assertEquals("token-for-42", NetworkManager.instance.tokenAuthenticator.getToken())
    }
}
