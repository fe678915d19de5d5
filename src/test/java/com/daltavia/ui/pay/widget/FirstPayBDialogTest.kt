/*
 * Out of roses from the chat banner: PayModule.startBuyRose gets the "chat_sku" activity and opens
 * the first-pay B dialog, whose buy button opens the pay type sheet; Alipay's stand-in answers
 * unpaid, so the sheet and the dialog stay open. A default id that names no listed product still
 * leaves the product on show to buy.
 */
package com.daltavia.ui.pay.widget

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.pay.PayModule
import com.daltavia.ui.pay.bean.BuyRoseConfig
import com.daltavia.utils.ConfigHolder
import me.daltavia.R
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each test gets its own server, request log and first-pay answer.
 */
@RunWith(RobolectricTestRunner::class)
class FirstPayBDialogTest {
    private val server = MockWebServer()
    /**
     * Every request path with its query, appended on the server's thread and printed when an await
     * times out.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * One product p1 with a discount price of 600 against a real price of 1800, and no default_id;
     * the second test replaces it before the dialog asks for it.
     */
    @Volatile
    private var firstPayInfo = """{"product_list":[{"id":"p1","name":"6元礼包","discount_price":600,"real_price":1800,"value":1800}]}"""

    @Before
    fun setUp() {
        // The "chat_sku" activity steers startBuyRose to the first-pay dialog; the Alipay path
        // returns order o1.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path!!
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/v3/products/pay_type_activities" -> """{"activity_list":["chat_sku"]}"""
                    "/v3/products/first_pay_info" -> firstPayInfo
                    "/v3/pays/alipay_app" -> """{"out_trade_no":"o1","alipay_app":{"sign_str":"signed"}}"""
                    else -> "{}"
                })
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Stores member m1; tearDown stores an empty member back.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m1" })
    }

    @After
    fun tearDown() {
        // Clears ConfigHolder's product config, so a later test starts without one.
        ConfigHolder.setProductConfig(null)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls up to 500 rounds of about 20 ms (roughly 10 s), idling the main looper before each
     * check; the return inside let leaves await with the first non-null value. On timeout it
     * fails, listing the requests so far.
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
    fun chatBannerSkuOfferOpensPayTypeSheetAndStaysUnpaid() {
        // A resumed activity whose support fragment manager hosts the offer dialog.
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val offer = buyFromTheChatBannerOffer(chat)

        // The sheet is a child of the offer dialog, under the tag PayTypeDialog.
        val sheet = await("the pay type sheet") {
            offer.childFragmentManager.findFragmentByTag("PayTypeDialog") as PayTypeDialog?
        }
        // One more idle so the sheet's view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<android.view.View>(R.id.pay_methods_buy)!!.performClick()

        // The buy tap sends the Alipay order request; waits for it to reach the server.
        val order = await("the Alipay order") { requests.firstOrNull { it.startsWith("/v3/pays/alipay_app?") } }
        // p1 is the only listed product; the order path is the failure message.
        assertTrue(order, order.contains("product_id=p1"))
        // About 20 rounds of 20 ms give the unpaid answer time to be handled before the sheet is
        // checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(sheet.isAdded && sheet.dialog!!.isShowing)
        // The same offer instance is still registered, so the dialog was neither closed nor
        // replaced.
        assertEquals(offer, chat.supportFragmentManager.findFragmentByTag("SkuPayDialog"))
    }

    @Test
    fun defaultIdOutsideTheListStillBuysTheProductOnShow() {
        // default_id p9 is not among the listed ids.
        firstPayInfo = """{"default_id":"p9","product_list":[{"id":"p1","name":"6元礼包","discount_price":600,"real_price":1800,"value":1800}]}"""
        val offer = buyFromTheChatBannerOffer(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // The test passes once the sheet appears; reaching it means the tap on p1 went through.
        await("the pay type sheet") {
            offer.childFragmentManager.findFragmentByTag("PayTypeDialog") as PayTypeDialog?
        }
    }

    /** Opens the chat banner's sku offer and taps its buy button once the product is on show. */
    private fun buyFromTheChatBannerOffer(chat: FragmentActivity): FirstPayBDialog {
        // actionFrom "chat_detail_banner" with target t1 is the banner entry point this file
        // covers.
        PayModule.startBuyRose(chat, BuyRoseConfig(actionFrom = "chat_detail_banner", targetId = "t1"))
        val offer = await("the sku dialog") {
            chat.supportFragmentManager.findFragmentByTag("SkuPayDialog") as FirstPayBDialog?
        }
        // The buy button pays for the product on show, so the answer must have landed first.
        await("the offer's product") {
            // Waits until the title shows the answered product's name, not just until the view
            // exists.
            offer.view?.findViewById<android.widget.TextView>(R.id.tv_sku_one_title)?.text?.toString()?.takeIf { it == "6元礼包" }
        }
        // Taps buy only after that answer is on show.
        offer.requireView().findViewById<android.view.View>(R.id.tv_commit)!!.performClick()
        return offer
    }
}
