/*
 * Opens pages in the dialog web container from a throwaway Activity and calls the "Mi" bridge's
 * methods directly. The tests cover platform info, a gift bean that puts a gift panel fragment in
 * the dialog, client info that depends on the page's host and leaves out the token, and an Alipay
 * call whose failed order still loads the page's pay callback. Tests that change the saved member
 * rely on tearDown to reset it; the payment test restores the network config itself.
 */
package com.daltavia.ui.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockWebServer
import testsupport.AnswersLanded
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.live.business.gift.WebviewGiftFragment
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.webview.container.DialogWebViewActivity
import me.daltavia.R
import com.daltavia.ui.webview.manager.WebFunManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.After
import androidx.test.core.app.ApplicationProvider
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import webview2.H5Urls
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page in the dialog web view (DialogWebViewActivity.start) reaches the app through the "Mi" bridge. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    /**
     * Depth-first search that returns the first WebView in the view tree, or null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The plain opener only records the started intent. That intent is then set up as a
     * DialogWebViewActivity, with the optional gift bean passed through start.
     */
    private fun openDialog(url: String, bean: QuadeLioH5Bean? = null): DialogWebViewActivity {
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DialogWebViewActivity.start(opener, url, h5QuadeLioH5Bean = bean)
        val intent = shadowOf(opener).nextStartedActivity
        return Robolectric.buildActivity(DialogWebViewActivity::class.java, intent).setup().get()
    }

    /**
     * The !! fails the test if the dialog holds no WebView.
     */
    private fun openPage(url: String): WebView = findWebView(openDialog(url).window.decorView)!!

    @After
    fun tearDown() = ExtCurrentMember.save(null, CurrentMember())

    @Test
    fun pageLoadsAndReadsPlatformInfo() {
        val webView = openPage("https://h5.daltavia.test/event")
        assertEquals("https://h5.daltavia.test/event", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("Mi") as WebFunManager

        // Only the presence of api_key is checked, not its value.
        assertTrue(JSONObject(bridge.getPlatformInfo()).has("api_key"))
    }

    /** A page opened with a member's gift bean gets the routed gift panel, open for that member in the bean's scene. */
    @Test
    fun giftBeanOpensGiftPanelForMember() {
        val member = V2Member().apply { id = "m8"; nickname = "小满"; recomId = "r5" }
        val bean = QuadeLioH5Bean(GiftPageSource.MINE, GiftScene.MINE, "m8", member)
        val activity = openDialog("https://h5.daltavia.test/skin", bean)
        // Drains the main looper before looking up the panel fragment.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if no fragment has that tag or it has another type.
        val panel = activity.supportFragmentManager.findFragmentByTag("TalbeTraFragment") as WebviewGiftFragment
        assertEquals(R.id.fl_large_gift_panel, panel.id)
        assertTrue(panel.isShow)
        // The bean's member is the panel's one receiver.
        assertEquals(listOf("m8" to "小满"), panel.receivers.map { it.member_id to it.nickname })
        val scene = panel.giftScene
        // The room id is the member id m8, mode and source page are "mine", and recomId r5 comes
        // from the member.
        assertEquals(listOf("m8", "mine", "mine", "r5"), listOf(scene.roomId, scene.roomMode, scene.sourcePage, scene.recomId))
    }

    /** Client info goes only to the app's own https pages, and never with the member's token, which the session keeps. */
    @Test
    fun clientInfoOnlyForOwnPagesWithoutToken() {
        // The member is saved with a real context here, unlike the null used elsewhere.
        ExtCurrentMember.save(ApplicationProvider.getApplicationContext(), CurrentMember().apply { id = "u1"; token = "secret-token" })
        val foreign = shadowOf(openPage("https://h5.daltavia.test/event")).getJavascriptInterface("Mi") as WebFunManager
        // A page at h5.daltavia.test gets an empty string.
        assertEquals("", foreign.getClientInfo())

        // A page under H5Urls.DOMAIN gets the member's JSON.
        val own = shadowOf(openPage("https://h5.${H5Urls.DOMAIN}/event")).getJavascriptInterface("Mi") as WebFunManager
        val info = JSONObject(own.getClientInfo())
        assertEquals("u1", info.getJSONObject("current_member").getString("id"))
        // The token must be absent from the whole info text, while the saved member still holds
        // it.
        assertFalse(info.toString().contains("secret-token"))
        assertEquals("secret-token", ExtCurrentMember.mine(null).token)
    }

    /** An Alipay payment that the page starts and that fails still answers the page's pay callback. */
    @Test
    fun failedAlipayAnswersThePage() {
        // A server that is gone: the order request fails as with no network.
        val gone = MockWebServer().apply { start(); shutdown() }
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = gone.url("/").toString()
        // The finally restores the network config even when the assertion fails.
        try {
            val webView = openPage("https://h5.daltavia.test/event")
            val bridge = shadowOf(webView).getJavascriptInterface("Mi") as WebFunManager
            bridge.web_payAli("""{"productId":"p1"}""")
            AnswersLanded.await()
            // The page gets the payCallback script despite the failed order.
            assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("javascript:window && window['payCallback']"))
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
        }
    }
}
