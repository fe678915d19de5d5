/*
 * Drives PayManager with pay type 0 against a mocked order reply and checks the failure path: the
 * order request hits /v3/pays/alipay_app, the payment ends in the failure toast, and no activity
 * is started. setUp and tearDown point NetworkService at the mock server and clear
 * NetworkManager's data on both sides.
 */
package app.pay

import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.pay.module.bean.PayData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Pay by type 0 (Alipay): the server's order goes to the Alipay SDK, which answers unpaid; no result page opens. */
@RunWith(RobolectricTestRunner::class)
class PayManagerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun alipayOrderThatTheSdkLeavesUnpaidFails() {
        // One queued reply: trade number o1 and the sign_str that is handed on to pay.
        server.enqueue(MockResponse().setBody("""{"out_trade_no":"o1","alipay_app":{"sign_str":"signed"}}"""))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayManager(activity).pay(0, PayData.build().product_id("p1"))

        assertTrue(server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.startsWith("/v3/pays/alipay_app"))
        val deadline = System.currentTimeMillis() + 10_000
        // The result arrives off the test thread, so the loop sleeps and idles the main looper
        // until the toast matches or 10 s pass; the assert below reports a timeout as a failure.
        while (ShadowToast.getTextOfLatestToast() != "支付失败" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        // null means the failure started no activity, such as a result page.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
