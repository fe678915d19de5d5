/*
 * The pay and wallet deep links, each handed to the scheme dispatcher with the route table the app
 * loads (AppRouterModule) while an activity is in front: the first-pay page and dialog, a live
 * banner's SKU pay dialog, the half-screen rose recharge and the wallet.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.FirstNewPayBannerBean
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.pay.FirstPayBannerLauncher
import com.daltavia.ui.pay.PayRoseProductActivity
import com.daltavia.ui.pay.bean.ProductConfig
import com.daltavia.ui.pay.widget.FirstPayBDialog
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheme.SchemeHandler

/**
 * setUp points the network at a mock server, signs in member m1 and keeps a started
 * FragmentActivity as top, over which the dialogs must appear. The server returns one first-pay
 * product for the first-pay info path and an empty object elsewhere. tearDown clears the
 * launcher's product config and the member, then restores the network settings.
 */
@RunWith(RobolectricTestRunner::class)
class PaySchemeLinksTest {
    private val server = MockWebServer()
    private lateinit var top: FragmentActivity

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Matches on encodedPath, so query strings do not change which body is returned.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v3/products/first_pay_info" -> MockResponse().setBody("""{"product_list":[{"id":"p1","name":"6元礼包","discount_price":600,"real_price":1800,"value":1800}]}""")
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m1" })
        top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // productConfig is static state that one test sets, so it is cleared here for the tests
        // that follow.
        FirstPayBannerLauncher.productConfig = null
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun handle(link: String) = assertTrue(link, SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/$link")))

    /**
     * Pops the oldest intent started through the application, or null when none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun firstPayLinkOpensTheFirstPayBannerPage() {
        // The first-pay link takes the page URL from this config, so the started page's url extra
        // must equal banner_url.
        FirstPayBannerLauncher.productConfig = ProductConfig().apply {
            first_pay_v2 = FirstNewPayBannerBean().apply { banner_url = "https://h5.example/first_pay" }
        }
        handle("first_pay")
        val page = nextStarted()!!
        assertEquals(TransparentWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5.example/first_pay", page.getStringExtra("url"))
    }

    @Test
    fun firstPayDialogLinkShowsTheFirstPayDialogOverTheTopActivity() {
        handle("first_pay_dialog?action_from=banner")
        var dialog: FirstPayBDialog? = null
        val deadline = System.currentTimeMillis() + 10_000
        // The dialog appears only after asynchronous work. The loop therefore idles the main
        // looper and looks the fragment up by tag every 20 ms, until it is showing or 10 seconds
        // pass.
        while (dialog?.dialog?.isShowing != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            // The cast targets a nullable type, so a missing fragment leaves dialog null instead
            // of throwing.
            dialog = top.supportFragmentManager.findFragmentByTag("FirstPayBDialog") as FirstPayBDialog?
        }
        assertNotNull(dialog)
        assertTrue(dialog!!.dialog!!.isShowing)
    }

    @Test
    fun videoSkuPayLinkShowsTheSkuPayDialogOverTheTopActivity() {
        // The SKU link is expected to show FirstPayBDialog as well, but under its own tag,
        // SkuPayDialog.
        handle("video_sku_pay?action_from=live_banner&target_id=m7&live_id=l5")
        var dialog: FirstPayBDialog? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (dialog?.dialog?.isShowing != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            dialog = top.supportFragmentManager.findFragmentByTag("SkuPayDialog") as FirstPayBDialog?
        }
        assertNotNull(dialog)
        assertTrue(dialog!!.dialog!!.isShowing)
    }

    @Test
    fun halfPayLinkOpensTheRoseRechargePanel() {
        handle("half_pay?action_from=banner")
        val panel = nextStarted()!!
        assertEquals(PayRoseProductActivity::class.java.name, panel.component!!.className)
        // action_from from the link's query is passed through unchanged as an extra.
        assertEquals("banner", panel.getStringExtra("action_from"))
    }

    @Test
    fun myWalletLinkOpensTheWallet() {
        handle("my_wallet")
        assertEquals(MyWalletActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
