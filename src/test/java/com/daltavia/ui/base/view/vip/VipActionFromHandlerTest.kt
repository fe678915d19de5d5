/*
 * The buy-VIP deep link opens the VIP cashier over the activity in front, which asks the server for
 * the VIP products and lists them.
 */
package com.daltavia.ui.base.view.vip

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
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
import testsupport.AnswersLanded
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

@RunWith(RobolectricTestRunner::class)
class VipActionFromHandlerTest {
    private val server = MockWebServer()
    /**
     * Thread-safe list of the category parameter of each products request, filled from the
     * server's thread.
     */
    private val productRequests = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Matches on the encoded path alone, so the query string does not affect which
                // body is returned.
                if (request.requestUrl!!.encodedPath == "/v3/products/list") {
                    productRequests.add(request.requestUrl!!.queryParameter("category").orEmpty())
                    return MockResponse().setBody("""{"products":[{"id":"v1","name":"月卡","price":"30"},{"id":"v2","name":"季卡","price":"68"}]}""")
                }
                return MockResponse().setBody("{}")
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

    @Test
    fun linkOpensTheVipCashierWithProducts() {
        // Registers the buy-VIP path as a COMPONENT route handled by VipActionFromHandler, so
        // SchemeHandler can resolve the link below.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/account/vip/buy"] = RouteItem("/schema/account/vip/buy", InjectionType.COMPONENT, VipActionFromHandler::class.java)
        })
        // This activity is the one in front, and the cashier dialog is looked up in its fragment
        // manager.
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/account/vip/buy?action_from=chat_top")))
        var dialog: BuyVipCenterDialog? = null
        var list: RecyclerView? = null
        val deadline = System.currentTimeMillis() + 8_000
        // Keeps idling for up to 8 s until the list holds both products and AnswersLanded.idle
        // reports true. The dialog and list are looked up again each round because they appear
        // only after idling.
        while (((list?.adapter?.itemCount ?: 0) != 2 || !AnswersLanded.idle()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            dialog = top.supportFragmentManager.findFragmentByTag("BuyVipCenterDialog") as BuyVipCenterDialog?
            list = dialog?.view?.findViewById(R.id.buy_vip_dialog_list_rv)
        }
        assertTrue(dialog != null)
        // Exactly one products request was made, and it carried category withhold.
        assertEquals(listOf("withhold"), productRequests.toList())
        assertEquals(2, list?.adapter?.itemCount)
    }
}
