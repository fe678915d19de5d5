/*
 * After a VIP purchase the success page asks VipNavigator for the chat ticket; when the server says
 * the VIP sign-in pop-up is due, the daily sign page opens.
 */
package com.daltavia.ui.base.view.vip

import android.content.Intent
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.pay.PayVipSuccessTipActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Drives a Robolectric PayVipSuccessTipActivity against a MockWebServer whose dispatcher records
 * every request path. The server answers the register-reward-pop endpoint with isShowVipSignPop
 * set to true and every other path with an empty JSON object. setUp points NetworkService at the
 * server, clears NetworkManager and saves a current member with id m3 before the page exists.
 * tearDown undoes these steps in reverse order. The test pumps the main looper until the page
 * starts a TransparentWebViewActivity or eight seconds pass, then checks the pop request, the
 * started page's URL and its component.
 */
@RunWith(RobolectricTestRunner::class)
class VipNavigatorTest {
    private val server = MockWebServer()
    /**
     * Paths are appended on MockWebServer's dispatch thread while the test thread reads them, so a
     * copy-on-write list is used.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // request.path keeps the query string, which is why the assertion below matches
                // with startsWith rather than equality.
                requests += request.path!!
                // Only encodedPath is compared, so the pop answer is served whatever query the
                // client adds.
                return MockResponse().setBody(
                    if (request.requestUrl!!.encodedPath == "/v3/chat/register_reward_pop") """{"code":0,"data":{"isShowVipSignPop":true}}""" else "{}")
            }
        }
        server.start()
        // Cleared after start so no service cached by an earlier test keeps another server's base
        // URL.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m3" })
    }

    @After
    fun tearDown() {
        // Saving a blank CurrentMember replaces m3, so later tests do not begin signed in as it.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun vipSuccessAsksForTicketAndOpensSignPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PayVipSuccessTipActivity::class.java)
            .putExtra("out_trade_no", "o3").putExtra("pay_method", "alipay")
        // setup() runs create through resume and visible, so the page has issued its request from
        // its lifecycle before the loop starts.
        val page = Robolectric.buildActivity(PayVipSuccessTipActivity::class.java, intent).setup().get()
        var started: Intent? = null
        // The eight-second budget is an upper bound; the loop ends as soon as the web page start
        // is seen.
        val deadline = System.currentTimeMillis() + 8_000
        while (started == null && System.currentTimeMillis() < deadline) {
            // Idling delivers callbacks posted to the main looper; the sleep gives the OkHttp call
            // and the server round trip time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            // nextStartedActivity removes each intent it returns and gives null when none remain.
            // generateSequence therefore drains every start of this pass and keeps the first one
            // aimed at TransparentWebViewActivity; other starts are dropped.
            started = generateSequence { shadowOf(page).nextStartedActivity }
                .firstOrNull { it.component?.className == TransparentWebViewActivity::class.java.name }
        }
        // The failure message is the list of recorded paths.
        assertTrue(requests.toString(), requests.any { it.startsWith("/v3/chat/register_reward_pop") })
        // If the deadline passed with no start, started!! throws a null pointer error rather than
        // an assertion error; the message shows the URL or an empty string.
        assertTrue(started?.getStringExtra("url").orEmpty(), started!!.getStringExtra("url")!!.endsWith("/day_sign/index.html?sign_type=vip_task"))
        assertEquals(TransparentWebViewActivity::class.java.name, started.component?.className)
    }
}
