/*
 * Runs ConfigLoader against a MockWebServer. The product fetch is checked for its path, its
 * callback answer and what ConfigHolder keeps. The module fetch must carry its
 * android_module_config block into NetworkService.featureConfig.hostSwitch and
 * ModularConfigManager.locationConfig, and svga_play_config into RefreshManager.config and the
 * refresh header and footer. Answers arrive asynchronously, so each test polls the main looper for
 * up to 10 s. Process-wide statics, some reached by reflection, are put back afterwards.
 */
package app.configuration

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config.H5ConfigBridge
import app.expression.AliPayRepository
import app.refresh.RefreshManager
import com.obrovan.core.uikit.view.UiKitClassicsRefreshFooter
import com.obrovan.core.uikit.view.UiKitClassicsRefreshHeader
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import app.network.NetworkService
import app.config2.ModularConfigManager
import app.network3.NetworkManager
import com.daltavia.utils.ConfigHolder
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
import java.util.concurrent.TimeUnit

/**
 * Server configurations: the product configuration is kept with its paid flag handed to the caller;
 * the v3 module configuration is kept and its Android module block applied to the network layer.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        ConfigHolder.setProductConfig(null)
        ConfigHolder.setV3ModuleConfig(null)
        // The module configuration is applied process-wide: leave its location and host-switch
        // settings to no later test.
        ModularConfigManager::class.java.getDeclaredField("currentConfig").apply { isAccessible = true }.set(null, null)
        // Restored to fixed values, disabled with no hosts and cooldowns of 3000 and 6000 ms,
        // which the module test below measures against.
        NetworkService.featureConfig.hostSwitch.apply {
            enabled = false; hostListMap = emptyMap(); failoverCooldownMs = 3000L; foregroundSwitchCooldownMs = 6000L
        }
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun productConfigIsKeptAndPaidReported() {
        server.enqueue(MockResponse().setBody("""{"paid":true}"""))
        val answers = mutableListOf<Boolean>()
        // The callback receives the paid flag and runs through the main looper, which is why the
        // loop below idles it.
        ConfigLoader.fetchProductConfig { answers.add(it) }
        // Blocks until the fetch has gone out, before any wait for the answer.
        assertEquals("/v3/products/config", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        val deadline = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(listOf(true), answers)
        assertTrue(ConfigHolder.getProductConfig()!!.paid)
    }

    @Test
    fun moduleConfigIsAppliedToTheNetworkLayer() {
        server.enqueue(MockResponse().setBody(
            """{"android_module_config":{"network":{"hostSwitch":{"enable":true,"hostListMap":{"api":["a.example","b.example"]},
            "failoverCooldownMs":0,"foregroundSwitchCooldownMs":1500}},"location":{"uploadWhenEmpty":true}}}"""
        ))
        ConfigLoader.fetchV3ModuleConfig()
        // The static configuration request goes out with an empty scene parameter.
        assertEquals("/v3/config/static?scene=", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        val deadline = System.currentTimeMillis() + 10_000
        val hostSwitch = NetworkService.featureConfig.hostSwitch
        // Polls on the foreground cooldown because 1500 differs from its restored 6000, so the
        // change marks the block as applied.
        while (hostSwitch.foregroundSwitchCooldownMs != 1500L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(hostSwitch.enabled)
        assertEquals(listOf("a.example", "b.example"), hostSwitch.hostListMap["api"])
        // The server sent failoverCooldownMs 0, yet 3000 remains, while the 1500 foreground
        // cooldown is taken; the zero is not applied.
        assertEquals(3000L, hostSwitch.failoverCooldownMs)
        assertEquals(1500L, hostSwitch.foregroundSwitchCooldownMs)
        assertTrue(ModularConfigManager.locationConfig.uploadWhenEmpty)
        assertTrue(ConfigHolder.getV3ModuleConfig().android_module_config != null)
    }

    @Test
    fun svgaPlayConfigConfiguresTheRefreshDefaults() {
        // The two static creators of SmartRefreshLayout, the H5ConfigBridge instance's context and
        // AliPayRepository.cacheDir are changed during this test, so all of them are saved first
        // and restored in finally.
        val creators = listOf("headerCreator", "footerCreator")
            .map { SmartRefreshLayout::class.java.getDeclaredField(it).apply { isAccessible = true } }
        val bridgeContext = H5ConfigBridge::class.java.getDeclaredField("context").apply { isAccessible = true }
        val expressionDir = AliPayRepository::class.java.getDeclaredField("cacheDir").apply { isAccessible = true }
        val saved = creators.map { it.get(null) } + bridgeContext.get(H5ConfigBridge.getInstance()) + expressionDir.get(null)
        val savedConfig = RefreshManager.config
        // A fresh config and a stale effect name, so the assertions can only pass if the fetch
        // replaces them.
        RefreshManager.config = RefreshManager.Config()
        RefreshManager.setRefreshLayout("stale.svga")
        // Cleared so the wait below can see it being set again.
        expressionDir.set(null, null)
        // Only the static configuration path gets a body; every other request gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.startsWith("/v3/config/static"))
                MockResponse().setBody("""{"svga_play_config":{"play_internal_enable":true,"play_internal_time":3500},"mp4_view_opt_render_switch":0}""")
            else MockResponse().setResponseCode(404)
        }
        try {
            ConfigLoader.fetchV3ModuleConfig()
            // Starting the expression cache is the last step of RefreshManager.configure.
            val deadline = System.currentTimeMillis() + 10_000
            while (AliPayRepository.cacheDir == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            with(RefreshManager.config) {
                // play_internal_enable and play_internal_time map to svgaIntervalPlayEnable and
                // 3500 ms, and the render switch 0 maps to mp4ViewOptRenderEnable.
                assertTrue(svgaIntervalPlayEnable); assertEquals(3500L, svgaIntervalTime); assertEquals(0, mp4ViewOptRenderEnable)
            }
            // A real activity is needed so the new layout creates its default header and footer
            // through the static creators.
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val layout = SmartRefreshLayout(activity)
            activity.setContentView(layout)
            val header = layout.refreshHeader as UiKitClassicsRefreshHeader
            // Moving the header into PullDownToRefresh makes it load its effect, which must be
            // refresh_header.svga and not stale.svga.
            header.onStateChanged(layout, RefreshState.None, RefreshState.PullDownToRefresh)
            assertEquals("refresh_header.svga", header.findViewById<UiKitSVGAImageView>(me.daltavia.R.id.svga_image_view)!!.effectName)
            val footer = layout.refreshFooter as UiKitClassicsRefreshFooter
            footer.onStateChanged(layout, RefreshState.None, RefreshState.PullUpToLoad)
            // The footer's first child holds the effect view.
            assertEquals("refresh_footer.svga", (footer.getChildAt(0) as UiKitSVGAImageView).effectName)
        } finally {
            RefreshManager.config = savedConfig
            // The saved list holds the two creators at 0 and 1, the bridge context at 2 and the
            // cache dir at 3.
            creators.forEachIndexed { i, field -> field.set(null, saved[i]) }
            bridgeContext.set(H5ConfigBridge.getInstance(), saved[2]); expressionDir.set(null, saved[3])
        }
    }
}
