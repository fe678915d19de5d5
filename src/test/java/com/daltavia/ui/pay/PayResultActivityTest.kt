/*
 * The pay result screen asks the server for the order's pay detail and shows it; an order that
 * is not paid shows as failed, and a detail without its product still shows the order and offers no payment.
 */
package com.daltavia.ui.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded

@RunWith(RobolectricTestRunner::class)
class PayResultActivityTest {

    @Test
    fun unpaidOrderShowsAsFailed() = showsUnpaid("""{"name":"60玫瑰"}""", "商品名称:60玫瑰", View.VISIBLE)

    @Test
    fun detailWithoutProductShowsTheOrder() = showsUnpaid("null", "商品名称:", View.GONE)

    /** payButton: the 去支付 offer, which only a failed VIP product (sku_type 0) makes. */
    private fun showsUnpaid(product: String, productLine: String, payButton: Int) {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/pays/detail?out_trade_no=o1")
                    MockResponse().setBody("""{"out_trade_no":"o1","pay_result":"unpaid","total_fee":"6","product":$product}""")
                else MockResponse().setBody("{}")
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), PayResultActivity::class.java)
                .putExtra("out_trade_no", "o1").putExtra("pay_method", "alipay")
            // Kept off a window: Retrofit answers on OkHttp's thread here, where an attached window would refuse the update.
            val page = Robolectric.buildActivity(PayResultActivity::class.java, intent).create().start().resume().get()
            val status = page.findViewById<TextView>(R.id.status_text)!!
            val orderNo = page.findViewById<TextView>(R.id.order_no)!!
            // The detail lands on OkHttp's thread and fills status, product and order number in turn:
            // wait for the last of them.
            val deadline = System.currentTimeMillis() + 10_000
            while ((status.text.isNullOrEmpty() || !orderNo.text.startsWith("订单编号:")) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("交易失败", status.text.toString())
            assertEquals(productLine, page.findViewById<TextView>(R.id.product_name)!!.text.toString())
            assertEquals("订单编号:o1", page.findViewById<TextView>(R.id.order_no)!!.text.toString())
            AnswersLanded.await() // the answer's thread still redraws the page and tracks the result
            assertEquals(payButton, page.findViewById<View>(R.id.pay_button)!!.visibility)
            assertEquals(View.GONE, page.findViewById<View>(R.id.repay_button)!!.visibility)
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
