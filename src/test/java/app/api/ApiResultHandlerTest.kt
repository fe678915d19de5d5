/*
 * Makes a real Retrofit call through ApiResultHandler's appeal service to a MockWebServer, then
 * passes a failed response to requestWithoutRoom with a recording Actions object to see which
 * action it chooses. Setup points the network config at this server and resets the cached
 * services, and teardown restores both.
 */
package app.api

import android.content.Context
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.net.ApiResult
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** A backend call through ApiResultHandler's service, and the reaction to a failed answer. */
@RunWith(RobolectricTestRunner::class)
class ApiResultHandlerTest {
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

    @Test
    fun callsBackendAndRoutesErrorCode() {
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        // execute() runs the call on the test thread, so nothing has to be waited for.
        val ok = ApiResultHandler.getAppealService().getMemberGift().execute()
        assertEquals(0, ok.body()!!.code)
        assertEquals("/v3/members/gift", server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        val seen = mutableListOf<String>()
        // The recording Actions object lists each call instead of showing anything, so the
        // assertions can check which action was taken.
        ApiResultHandler.actions = object : ApiResultHandler.Actions {
            override fun showMessage(context: Context?, text: String?) { seen += "msg:$text" }
            override fun buyRoses(context: Context?, result: ApiResult, actionFrom: String?, sceneId: String?, url: String?, params: Any?) {
                seen += "roses:${result.error}:$url"
            }
        }
        // A 422 answer carrying code 50002 and an error text. The test expects buyRoses to get
        // that text and the "/p" url given to requestWithoutRoom, and expects no showMessage.
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"code":50002,"error":"玫瑰不足"}"""))
        val bad = ApiResultHandler.getAppealService().getMemberGift().execute()
        val result = ApiResultHandler.requestWithoutRoom(null, bad, "/p", emptyMap<String, Any>())
        assertEquals(50002, result!!.code)
        assertEquals(listOf("roses:玫瑰不足:/p"), seen)
        // The test expects the prefix and the exception's message joined by a full-width colon.
        assertEquals("请求失败：timeout", ApiResultHandler.getExceptionText(null, "请求失败", java.io.IOException("timeout")))
    }
}
