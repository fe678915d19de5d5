/*
 * The VIP page as the me page opens it (VipNavigator.openVipPage, no buy-VIP web page configured):
 * it lists the server's VIP plans with the second one chosen, as the VIP center dialog does, and a
 * tap chooses another plan.
 */
package com.daltavia.ui.me

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.base.view.vip.VipNavigator
import com.daltavia.ui.pay.bean.Product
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
import testsupport.AnswersLanded
import testsupport.ShadowMMKV
import testsupport.SignedInApp

/**
 * Each test gets a fresh MockWebServer, points the network config at it and signs in before the
 * VIP page opens. tearDown undoes the same shared state (server, pending answers, MMKV shadow,
 * network data, config), so the next test starts clean.
 */
@RunWith(RobolectricTestRunner::class)
class ProductVipsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Serves every request from its own threads, so the page's answers land off the main thread,
     * which is why the test polls instead of asserting at once.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Only paths starting with /v3/products/list get the three plans v1, v3 and v12, in that
        // order. Any other request gets a 404 and does not hang.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/v3/products/list")) MockResponse().setBody(
                    """{"products":[{"id":"v1","name":"1个月","price":"30"},{"id":"v3","name":"3个月","price":"68"},{"id":"v12","name":"12个月","price":"198"}]}"""
                ) else MockResponse().setResponseCode(404)
        }
        // The server has to be started before server.url("/") can give the base URL on the next
        // line.
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Runs after the base URL changes and before sign-in, so the sign-in and later requests go
        // to this server.
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Comes after shutdown and before the stores are reset, so an answer still in flight lands
        // before ShadowMMKV and the network data are cleared.
        AnswersLanded.await()
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
    }

    @Test
    fun listsThePlansAndChoosesOne() {
        // The me tab's VIP entry opens the page from its activity.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // With no buy-VIP web page configured, this starts an intent on `from` instead of opening
        // a web page.
        VipNavigator.openVipPage(from)
        // nextStartedActivity removes and returns the oldest recorded intent. If none was started
        // it is null and the next line fails on `component!!`.
        val opened = shadowOf(from).nextStartedActivity
        assertEquals(ProductVipsActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(ProductVipsActivity::class.java, opened).setup()
        val page = controller.get()
        val list = page.requireViewById<RecyclerView>(R.id.rv_vip_products)
        // Returns the id of the single product whose checkItem is true. It gives null when no
        // product is checked or more than one is, so a double selection also fails the assertions.
        fun chosen() = page.adapter!!.currentList.singleOrNull(Product::checkItem)?.id
        // Polls for up to 10 s, each round waiting for AnswersLanded and then sleeping 20 ms. On
        // timeout it returns quietly, and the assertEquals after it reports the wrong id.
        fun awaitChosen(id: String) {
            val deadline = System.currentTimeMillis() + 10_000
            while (chosen() != id && System.currentTimeMillis() < deadline) {
                AnswersLanded.await()
                Thread.sleep(20)
            }
        }
        // v3 is the second of the three served plans, the one the page preselects.
        awaitChosen("v3")
        assertEquals(listOf("v1", "v3", "v12"), page.adapter!!.currentList.map { it.id })
        assertEquals("v3", chosen())

        // The page is never given a real size. Measuring and laying out the list in a 1080×400 box
        // makes it create view holders, without which findViewHolderForAdapterPosition returns
        // null. Position 2 is v12.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        awaitChosen("v12")
        assertEquals("v12", chosen())
        controller.pause().stop().destroy()
    }
}
