/*
 * The pay methods page (opened by the rose page with a product): it lists the product and its
 * methods, and paying with Alipay asks the server for an order and hands it to the Alipay SDK,
 * whose stand-in answers unpaid, so the page reports the payment as failed.
 */
package com.daltavia.ui.pay

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * JUnit builds a new instance for each test method, so server and orders start empty every time.
 */
@RunWith(RobolectricTestRunner::class)
class PayMethodsActivityTest {
    private val server = MockWebServer()
    /**
     * Collects the product_id of each Alipay order request; the dispatcher adds to it on the
     * server's thread while the test reads it, hence the copy-on-write list. A request without
     * product_id is recorded as an empty string, not skipped.
     */
    private val orders = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Only the Alipay order path gets a real body, order o5 with its sign string; every other
        // call the page makes gets "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl!!.encodedPath == "/v3/pays/alipay_app") {
                    orders.add(request.requestUrl!!.queryParameter("product_id").orEmpty())
                    return MockResponse().setBody("""{"out_trade_no":"o5","alipay_app":{"sign_str":"signed"}}""")
                }
                return MockResponse().setBody("{}")
            }
        }
        server.start()
        // Clears network state cached by an earlier test, so services are built against the base
        // URL set next.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Stores member m5 as the current member; tearDown stores an empty CurrentMember back so
        // it doesn't reach later tests.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m5" })
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        // Undoes the base URL change before the server goes away.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun alipayOrderIsAnsweredUnpaid() {
        // The same extras ProductRosesActivityTest expects the rose page to send: product r2 as
        // JSON, both methods, Alipay as default and page_from "rose".
        val intent = Intent(RuntimeEnvironment.getApplication(), PayMethodsActivity::class.java)
            .putExtra("product", """{"id":"r2","name":"300玫瑰","price":"30","sku_type":3}""")
            .putExtra("pay_methods", arrayOf("alipay", "weixin"))
            .putExtra("default_pay_method", "alipay")
            .putExtra("page_from", "rose")
        val page = Robolectric.buildActivity(PayMethodsActivity::class.java, intent).setup().get()
        val name = page.findViewById<TextView>(R.id.product_name)!!
        // The product name is filled asynchronously; the main looper is idled every 20 ms until it
        // shows or 8 s pass, and a timeout leaves the assert below to fail on empty text.
        var deadline = System.currentTimeMillis() + 8_000
        while (name.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("300玫瑰", name.text.toString())
        // With page_from "rose" the title is expected to be the rose purchase one.
        assertEquals("玫瑰购买", page.findViewById<TextView>(R.id.pay_navi_title)!!.text.toString())
        // WeChat is not installed here, so only Alipay is offered.
        assertEquals(1, page.findViewById<LinearLayout>(R.id.pay_methods_area)!!.childCount)

        // The click sends the order request; the loop then waits up to 8 s for the failure toast.
        page.findViewById<android.view.View>(R.id.pay_button)!!.performClick()
        deadline = System.currentTimeMillis() + 8_000
        while (ShadowToast.getTextOfLatestToast() != "支付失败" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly one order, for r2 from the product extra; a repeated request would make this
        // list longer.
        assertEquals(listOf("r2"), orders.toList())
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }
}
