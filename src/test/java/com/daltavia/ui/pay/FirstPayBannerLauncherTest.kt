/*
 * Leaving the pay result page, when a first-pay banner is due, opens the banner URL of the product
 * configuration that the app loaded from the server.
 */
package com.daltavia.ui.pay

import android.content.Intent
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PreferenceUtils
import com.daltavia.ui.webview.container.TransparentWebViewActivity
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The product configuration is loaded from the mock server before the result page opens, and the
 * banner flag is set between the two. The test then reads the started activities for the banner
 * launch.
 */
@RunWith(RobolectricTestRunner::class)
class FirstPayBannerLauncherTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The match is on the encoded path, so query parameters on the configuration request don't
        // change the answer.
        server.dispatcher = object : Dispatcher() {
            // The result page's own order query gets no detail (404), so its late answer on
            // OkHttp's thread touches none of its views.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/v3/products/config") MockResponse().setBody(
                    """{"paid":false,"first_pay_v2":{"banner_url":"https://h5.example/first_pay"}}""")
                else MockResponse().setResponseCode(404)
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Clears the launcher's cached config and ConfigHolder's, and sets the banner flag back to
        // false, so later tests see no loaded config and no due banner.
        FirstPayBannerLauncher.productConfig = null
        ConfigHolder.setProductConfig(null)
        PreferenceUtils.putBoolean("show_first_pay_after_pay_detail", false)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun leavingPayResultOpensFirstPayBanner() {
        val loaded = CountDownLatch(1)
        // The configuration is fetched through the mock server. The loop waits on the latch in 20
        // ms slices for up to 10 s, draining the main looper between slices so the callback can
        // run.
        app.configuration.ConfigLoader.fetchProductConfig { loaded.countDown() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!loaded.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        // The banner is marked due only after the configuration has loaded.
        PreferenceUtils.putBoolean("show_first_pay_after_pay_detail", true)

        val intent = Intent(RuntimeEnvironment.getApplication(), PayResultActivity::class.java)
            .putExtra("out_trade_no", "o2").putExtra("pay_method", "alipay")
        val page = Robolectric.buildActivity(PayResultActivity::class.java, intent).setup().get()
        // Leaving the result page is what triggers the banner launch.
        page.onBackPressed()

        // Walks the started activities until one targets TransparentWebViewActivity. first throws
        // NoSuchElementException if the sequence reaches null without a match.
        val banner = generateSequence { shadowOf(page).nextStartedActivity }
            .first { it.component?.className == TransparentWebViewActivity::class.java.name }
        // The url extra must equal the banner_url from the loaded configuration.
        assertEquals("https://h5.example/first_pay", banner.getStringExtra("url"))
    }
}
