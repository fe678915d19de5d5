/*
 * Checks that the first-pay view model, taken from the global Koin context, turns one mocked
 * product_list reply into tiled UI state. MockWebServer stands in for the backend: setUp points
 * NetworkService at it and clears NetworkManager's data, and tearDown undoes both before shutting
 * it down. The test waits for the first fixedTileState value past UnInit and checks ids, titles,
 * prices, the checked flags, both config switches and the request path.
 */
package app.pay

import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.pay.bean.FirstPayFixedTileUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The first-pay dialogs' view model (Koin, as AppDelegate starts it) turns the server's packages into tiles. */
@RunWith(RobolectricTestRunner::class)
class FirstPayViewModelTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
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
    fun tiledStyleShowsOnePricedTilePerPackageWithTheFirstChecked() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"product_list":[{"id":"p1","name":"6元礼包","discount_price":600,"real_price":1800,"item":[{"image":"g1"}]},
               {"id":"p2","des":"大礼包","discount_price":3000,"real_price":9000}],
               "config":{"agree_privacy_switch":1,"question_mark_switch":0,"rolling_prompt":["a"]}}"""))
        val viewModel = GlobalContext.get().get<FirstPayViewModel>()
        viewModel.fetchFirstPayInfo("chat_first_pay_v2", "first_pay", "chat", null, null, "style_tiled_A", "t1")
        // first suspends until the state leaves UnInit; withTimeout fails the test after 10 s
        // instead of letting it hang.
        val state = withTimeout(10_000) { viewModel.fixedTileState.first { it !is FirstPayFixedTileUiState.UnInit } }
        val show = state as FirstPayFixedTileUiState.Show
        assertEquals(listOf("p1", "p2"), show.itemList?.map { it.id })
        // p2 has no name, so its title comes from des: "大礼包".
        assertEquals(listOf("6元礼包", "大礼包"), show.itemList?.map { it.title })
        // real_price 1800 becomes "18", the price divided by 100 with no decimals.
        assertEquals("18", show.itemList?.first()?.originalPrice)
        // Only the first package starts checked, whatever the count.
        assertEquals(listOf(true, false), show.itemList?.map { it.checked })
        // agree_privacy_switch 1 gives agreePrivacy true; question_mark_switch 0 gives
        // showQuestionMark false.
        assertTrue(show.agreePrivacy && !show.showQuestionMark)
        // The first two arguments of fetchFirstPayInfo go out as product_id and sku_type in that
        // order.
        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path!!.startsWith("/v3/products/first_pay_info?product_id=chat_first_pay_v2&sku_type=first_pay"))
    }
}
