/*
 * A pay result link for an order that the server reports as a paid VIP product opens the VIP
 * success page, which marks the cached member as VIP and greets the member by name.
 */
package com.daltavia.ui.pay

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import app.schema.PayResultSchemeHandler
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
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
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

/**
 * Each test gets its own server.
 */
@RunWith(RobolectricTestRunner::class)
class PayVipSuccessTipActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Only the exact path, with query out_trade_no=o8, gets the paid answer, with sku_type 0;
        // any other path or extra parameter gets "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/pays/detail?out_trade_no=o8")
                    MockResponse().setBody("""{"out_trade_no":"o8","pay_result":"success","product":{"id":"v1","name":"月卡","price":"30","sku_type":0}}""")
                else MockResponse().setBody("{}")
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // is_vip is not set here, so the assertion on it below shows the success page set it; the
        // nickname is the greeting expected.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m8"; nickname = "小红" })
    }

    @After
    fun tearDown() {
        // Stores an empty member back so the VIP flag and name don't reach later tests.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun paidVipOrderOpensTheSuccessPage() {
        // Maps /schema/pay_results to PayResultSchemeHandler so that the pay_results link below
        // resolves to it.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/pay_results"] = RouteItem("/schema/pay_results", InjectionType.COMPONENT, PayResultSchemeHandler::class.java)
        })
        // A resumed activity on top; the handler's start of the next page is read from its shadow.
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/pay_results?out_trade_no=o8"))
        var started: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 8_000
        // The order detail arrives asynchronously, so started activities are polled for up to 8 s.
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(top).nextStartedActivity
        }
        assertEquals(PayVipSuccessTipActivity::class.java.name, started?.component?.className)

        // The success page is built from the captured intent, so it gets the extras the handler
        // put there.
        val page = Robolectric.buildActivity(PayVipSuccessTipActivity::class.java, started).setup().get()
        assertTrue(ExtCurrentMember.mine(page).is_vip)
        assertEquals("小红", page.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
    }
}
