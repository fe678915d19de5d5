/*
 * Runs a WeChat H5 payment through PayManager against a MockWebServer whose dispatcher answers by
 * path: the order call returns an MWEB trade with a callback URL, the detail call reports success,
 * anything else gets an empty object. The test waits for the pay page to start and for
 * out_trade_no to be stored. It then calls handleWxPayResult(false) as the return from that page
 * and checks the success toast, the detail lookup and that the activity finishes. Every request
 * path is recorded so a timeout shows what the app asked for.
 */
package app.pay

import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Pay by type 1 (WeChat): an H5 (MWEB) order opens its pay page; back from it, the stored order
 * number is looked up and a paid order shows its status and closes the paying screen.
 */
@RunWith(RobolectricTestRunner::class)
class WxPayHelperTest {
    private val server = MockWebServer()
    /**
     * A copy-on-write list, because the dispatcher adds from MockWebServer's threads while the
     * test thread reads.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                // Routes on encodedPath, which leaves out the query, so
                // "/v3/pays/detail?out_trade_no=o2" still matches its case.
                return when (request.requestUrl!!.encodedPath) {
                    "/v3/pays/wechat_pay" -> MockResponse().setBody(
                        """{"out_trade_no":"o2","trade_type":"MWEB","wechat_pay":{"callback":"https://pay.example/h5"}}"""
                    )
                    "/v3/pays/detail" -> MockResponse().setBody("""{"out_trade_no":"o2","pay_result":"success"}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        // Clears the stored order number so a later test never finds o2 and looks it up.
        com.daltavia.utils.PreferenceUtils.putString("out_trade_no", "")
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls up to 500 rounds, idling the main looper and sleeping 20 ms each, so at least 10 s; on
     * timeout it throws with what and every path seen.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("$what; requests: $paths")
    }

    @Test
    fun h5WechatOrderOpensPayPageThenPaidOrderIsConfirmed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = PayManager(activity)
        manager.pay(1, PayData.build().product_id("p1").checkResult(PayData.PayResultType.PrintToast))

        var page: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps it in page for
        // the asserts below.
        idleUntil("no pay page") { page = shadowOf(activity).nextStartedActivity; page != null }
        assertEquals(TransparentWebViewActivity::class.java.name, page!!.component!!.className)
        assertEquals("https://pay.example/h5", page!!.getStringExtra("url"))
        // The order request asks for trade_type=APP even though this server answers MWEB.
        assertTrue(paths[0].startsWith("/v3/pays/wechat_pay?trade_type=APP"))

        // Back from the pay page once the order number is stored.
        idleUntil("no order number") { com.daltavia.utils.PreferenceUtils.getString(activity, "out_trade_no") == "o2" }
        // Stands for the return from the pay page; it must find o2 in preferences and query
        // /v3/pays/detail with it.
        manager.handleWxPayResult(false)
        idleUntil("no status toast") { ShadowToast.getTextOfLatestToast() == "交易成功" }
        assertTrue(paths.contains("/v3/pays/detail?out_trade_no=o2"))
        // A paid order finishes the paying activity.
        assertTrue(activity.isFinishing)
    }
}
