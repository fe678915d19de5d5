/*
 * Runs SignManager against a MockWebServer that plays the key server. The dispatcher reads the
 * public key the client sends, encrypts a known secret with it, and returns it with key version v7
 * and a chosen refresh interval. One test then signs a request and recomputes its X-Sign as a
 * Base64 HMAC-SHA256 over the sign fields, keyed by that secret. The other restarts SignManager
 * and checks that no second exchange reaches the server within a second. SignManager's initialized
 * flag is cleared before and after each test so that init runs again.
 */
package app.sign

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import requestsign.RequestSignV1

/** The key exchange with the key server stores its key, and a request is then sent with a valid signature. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignManagerTest {

    private val server = MockWebServer()
    /**
     * The plaintext the dispatcher encrypts. The test keys its own HMAC with it, so X-Sign matches
     * only if the client recovered this key.
     */
    private val serverKey = "server-secret-key"

    /** SignManager starts once a process: the app start of an earlier test may have started it with its own key server. */
    private val started = SignManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.get(null) as AtomicBoolean

    @Before
    fun setUp() = started.set(false)

    @After
    fun stop() {
        started.set(false)
        server.shutdown()
    }

    @Test
    fun exchangesKeyAndSignsRequest() {
        val config = startKeyServer(refreshInterval = 1800)
        SignManager.init(ApplicationProvider.getApplicationContext(), config)

        assertTrue(SignManager.refreshKeySync(true, null))
        // The recorded path confirms that the exchange went to the key endpoint.
        assertEquals("/api/v1/signature/key", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)

        val request = Request.Builder().url("https://api.daltavia.test/v3/members/me?page=1").build()
        // The result of shouldSignRequest is passed straight to signRequest.
        val result = SignManager.signRequest(request, SignManager.shouldSignRequest(request))
        assertTrue(result.isSigned())
        val signed = result.request()
        assertEquals("v7", signed.header("X-Sign-Key-Version"))
        val real = result.getRealSignRequest()!!
        // Newline-joined in this order: method, path, query params sorted and rendered by map
        // toString, body hash, timestamp, nonce, sdk version, key version. For example, the query
        // page=1 renders as {page=1}.
        val text = listOf(real.method, real.path, real.queryParams.toSortedMap().toString(), real.bodyHash,
            real.timestamp.toString(), real.nonce, real.sdkVersion, real.keyVersion).joinToString("\n")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(serverKey.toByteArray(), "HmacSHA256")) }
        // The Base64 HMAC must equal X-Sign exactly, so any change in field order or formatting
        // makes it differ.
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(text.toByteArray())), signed.header("X-Sign"))
    }

    @Test
    fun keyWithoutRefreshIntervalIsNotRefreshedAtOnceAfterRestart() {
        val config = startKeyServer(refreshInterval = 0)
        SignManager.init(ApplicationProvider.getApplicationContext(), config)
        assertTrue(SignManager.refreshKeySync(true, null))
        server.takeRequest(10, TimeUnit.SECONDS)

        // The next start restores the saved key; its refresh loop waits the default 1800 s, not 0 s.
        started.set(false)
        SignManager.init(ApplicationProvider.getApplicationContext(), config)
        // A null result after 1 s means the restart made no new exchange in that time.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }

    /** Serves the key exchange: the app's public key encrypts [serverKey], sent with the given refresh interval. */
    private fun startKeyServer(refreshInterval: Int): SignConfig {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // sign_key in the JSON body is read as a Base64 X.509 RSA public key.
                val publicKey = JsonParser.parseString(request.body.readUtf8()).asJsonObject["sign_key"].asString
                // Uses the client's KEY_CIPHER so that encryption and padding match what the
                // client decrypts with.
                val cipher = Cipher.getInstance(RequestSignV1.KEY_CIPHER)
                cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))))
                val encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(serverKey.toByteArray()))
                val now = System.currentTimeMillis()
                // expire_at is one hour after server_time, and client_refresh_interval is the
                // test's argument.
                return MockResponse().setBody(
                    """{"code":0,"message":"ok","data":{"key":"$encrypted","key_version":"v7",""" +
                        """"expire_at":${now + 3_600_000},"server_time":$now,"client_refresh_interval":$refreshInterval}}"""
                )
            }
        }
        server.start()
        // The key server url is this server's root.
        return SignConfig("daltavia", "1.0", "device-1", "42", server.url("/").toString(), checkKeyImmediately = false)
    }
}
