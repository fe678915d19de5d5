/*
 * Out of roses in a chat: PayModule.startBuyRose asks the server for pay activities, and with none
 * it opens the rose recharge panel (route /pay/buy_rose), which loads the chat products and shows
 * how many roses are missing.
 */
package com.daltavia.ui.pay

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.pay.bean.BuyRoseConfig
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each test gets its own server and request log.
 */
@RunWith(RobolectricTestRunner::class)
class PayRoseProductActivityTest {
    /**
     * Used both to start PayModule and to read, through its shadow, the activities it starts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Every request path with its query, in arrival order; appended on the server's thread and
     * printed when an await times out.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Only the products box answers with data: 20 roses held, one product and Alipay. The pay
        // type activities call gets "{}", so no activity is found and the recharge panel is the
        // path taken.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path!!
                return when (request.requestUrl!!.encodedPath) {
                    "/v3/products/box" -> MockResponse().setBody(
                        """{"rose_count":20,"products":[{"id":"r1","name":"60玫瑰","price":"6"}],"pay_methods":[{"key":"alipay","name":"支付宝"}]}"""
                    )
                    else -> MockResponse().setBody("{}")
                }
            }
        }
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

    /**
     * Polls up to 500 rounds of about 20 ms (roughly 10 s), idling the main looper before each
     * check; the return inside let leaves await with the first non-null value. On timeout it
     * fails, listing the requests received so far.
     */
    private fun <T> await(what: String, get: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen; requests: $requests")
    }

    @Test
    fun missingRosesOpenTheRechargePanelWithTheShortfall() {
        // rosePrice 50 and sceneId s9 must come back as the shortfall and the scene_id query
        // asserted below.
        PayModule.startBuyRose(app, BuyRoseConfig(actionFrom = "conversation_detail", sceneId = "s9", isFirstPay = false, rosePrice = 50))
        val intent: Intent = await("the recharge panel start") {
            // Drains started activities until one is the panel; any others started before it are
            // used up here.
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == PayRoseProductActivity::class.java.name }
        }
        // The activities lookup must be the very first request, before the panel is opened.
        assert(requests.first().startsWith("/v3/products/pay_type_activities?"))

        // Off a device Retrofit answers on OkHttp's thread, so the panel is kept off a window.
        val panel = Robolectric.buildActivity(PayRoseProductActivity::class.java, intent).create().get()
        val balance = panel.findViewById<TextView>(R.id.text_current_rose)!!
        // The balance text stays empty until the products answer lands.
        await("the products answer") { balance.text.toString().takeIf { it.isNotEmpty() } }
        // Price 50 minus the 20 roses held gives 30 missing.
        assertEquals("余额：20玫瑰（还差30玫瑰）", balance.text.toString())
        val box = requests.first { it.startsWith("/v3/products/box?") }
        // The box request carries the chat category and the config's scene id; the lambda prints
        // the path when the check fails.
        assert(box.contains("category=chat_v2") && box.contains("scene_id=s9")) { box }
    }
}
