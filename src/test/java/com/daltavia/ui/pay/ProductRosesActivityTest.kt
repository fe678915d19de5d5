/*
 * The rose link (/schema/product_roses) opens the rose purchase page, which asks the server for the
 * rose products and lists them; a tapped product goes on to the pay methods page with the pay
 * fields of the answer; an answer without a body shows the empty page.
 */
package com.daltavia.ui.pay

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import app.schema.ProductRoseSchemeHandler
import com.daltavia.ui.pay.bean.Product
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import productlist.ProductAdapter
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

/**
 * Each test gets its own server, category log and body flag.
 */
@RunWith(RobolectricTestRunner::class)
class ProductRosesActivityTest {
    private val server = MockWebServer()
    /**
     * One "category/sku_type" entry for each list request, such as "mine_v2/3"; a missing
     * parameter appears as "null".
     */
    private val categories = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * Written by the test thread and read by the dispatcher on the server's thread.
     */
    @Volatile
    private var noProductsBody = false

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only the product list path gets data; every other request gets "{}".
                if (request.requestUrl!!.encodedPath == "/v3/products/list") {
                    categories.add(request.requestUrl!!.queryParameter("category") + "/" + request.requestUrl!!.queryParameter("sku_type"))
                    // 204 gives an answer with no body at all, the case of the second test.
                    if (noProductsBody) return MockResponse().setResponseCode(204)
                    // Two rose products, r1 and r2, both sku_type 3, plus the pay fields that the
                    // tap must pass on.
                    return MockResponse().setBody(
                        """{"products":[{"id":"r1","name":"60玫瑰","price":"6","sku_type":3},{"id":"r2","name":"300玫瑰","price":"30","sku_type":3}],
                           "pay_methods":["alipay","weixin"],"default_pay_method":"alipay","ali_btn":"a","wechat_btn":"w"}"""
                    )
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
    fun linkOpensRoseProductsAndATapGoesToPayMethods() {
        // Maps /schema/product_roses to ProductRoseSchemeHandler so that the link below resolves
        // to it.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/product_roses"] = RouteItem("/schema/product_roses", InjectionType.COMPONENT, ProductRoseSchemeHandler::class.java)
        })
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page start is read at once, without idling, so handle starts it within the call.
        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/product_roses"))
        val intent = shadowOf(top).nextStartedActivity
        assertEquals(ProductRosesActivity::class.java.name, intent.component!!.className)

        // Off a device Retrofit answers on OkHttp's thread, so the page is kept off a window, where
        // views take that thread's updates.
        val page = Robolectric.buildActivity(ProductRosesActivity::class.java, intent).create().start().resume().get()
        val list = page.findViewById<RecyclerView>(R.id.daltavia_roses_products_rv)!!
        val deadline = System.currentTimeMillis() + 8_000
        // Waits for both rows and for AnswersLanded to report idle, up to 8 s.
        while ((list.adapter?.itemCount != 2 || !AnswersLanded.idle()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, list.adapter?.itemCount)
        // Exactly one list request, for category mine_v2 and sku_type 3.
        assertEquals(listOf("mine_v2/3"), categories.toList())

        // A RecyclerView off a window has no size and binds no rows; measuring and laying it out
        // 1000 by 2000 gives it room for both, so the view holder lookup below finds row 1.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The default pay style lists the roses with ProductAdapter; its buy button picks the product.
        val row = list.findViewHolderForAdapterPosition(1) as ProductAdapter.ProductViewHolder
        // Position 1 is r2, the second product in the answer.
        row.buyButton!!.performClick()
        val pay = shadowOf(page).nextStartedActivity
        assertEquals(PayMethodsActivity::class.java.name, pay.component!!.className)
        // The product extra is JSON, read back with Gson; only its id is checked.
        assertEquals("r2", com.google.gson.Gson().fromJson(pay.getStringExtra("product"), Product::class.java).id)
        assertArrayEquals(arrayOf("alipay", "weixin"), pay.getStringArrayExtra("pay_methods"))
        assertEquals("alipay", pay.getStringExtra("default_pay_method"))
        assertEquals("rose", pay.getStringExtra("page_from"))
    }

    @Test
    fun answerWithoutBodyShowsTheEmptyPage() {
        // Set before the link is handled, so the first list request already gets the 204.
        noProductsBody = true
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/product_roses"] = RouteItem("/schema/product_roses", InjectionType.COMPONENT, ProductRoseSchemeHandler::class.java)
        })
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/product_roses"))
        // Kept off a window, as above.
        val page = Robolectric.buildActivity(ProductRosesActivity::class.java, shadowOf(top).nextStartedActivity).create().start().resume().get()
        // Waits for the answers before checking the empty view.
        AnswersLanded.await()
        val content = page.findViewById<android.view.ViewGroup>(R.id.content_layout)!!
        // single fails if content_layout holds no EmptyDataView or more than one among its direct
        // children.
        val empty = (0 until content.childCount).map { content.getChildAt(it) }.single { it is com.daltavia.view.common.EmptyDataView }
        assertEquals(android.view.View.VISIBLE, empty.visibility)
    }
}
