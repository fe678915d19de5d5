/*
 * Calls LoginOrAuthRequester through the LoginCallback interface against a local server with
 * queued responses, and checks which endpoint each AppSource hits. submit blocks the test thread,
 * idling the main looper, until the callback delivers (ok, register, error) or 10 s pass. The
 * takeRequest calls then read the requests in the order they were sent.
 */
package app.login

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import auth.AppSource
import com.daltavia.ui.login.bean.JpushBody
import com.daltavia.ui.login.bean.MobTechBody
import com.daltavia.ui.me.bean.Register
import com.obrovan.core.common.api.ApiResult
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One-tap login: the JPush token goes to its endpoint and the member comes back; a refusal carries the server's error. */
@RunWith(RobolectricTestRunner::class)
class LoginOrAuthRequesterTest {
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

    private fun submit(type: AppSource): Triple<Boolean, Register?, ApiResult?> {
        var result: Triple<Boolean, Register?, ApiResult?>? = null
        val login: LoginCallback = LoginOrAuthRequester()
        login.submitLogin(type, "md5", JpushBody("jtoken"), MobTechBody("mtoken"), "a1", "login") { ok, register, error ->
            result = Triple(ok, register, error)
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Throws if the callback never ran before the deadline, failing the test at this point.
        return result!!
    }

    @Test
    fun tokenIsSentToItsEndpoint() {
        // Only one response is queued here, and the JPush submit consumes it. The refusal is
        // queued only after that, so each submit gets its own answer.
        server.enqueue(MockResponse().setBody("""{"user_id":"u1","token":"t1"}"""))
        val ok = submit(AppSource.JPush)
        assertTrue(ok.first)
        assertEquals("t1", ok.second?.token)
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertTrue(request.path!!.startsWith("/v3/auths/jverification_login"))
        assertTrue(request.body.readUtf8().contains("jtoken"))

        // A 422 carrying code and error fields must come back as ok=false, with an ApiResult
        // holding the server's error text.
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"code":1001,"error":"号码不一致"}"""))
        val refused = submit(AppSource.MobTech)
        assertEquals(false, refused.first)
        assertEquals("号码不一致", refused.third?.error)
        // MobTech goes to flyverify_login while JPush went to jverification_login. startsWith
        // tolerates a query string.
        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path!!.startsWith("/v3/auths/flyverify_login"))
    }
}
