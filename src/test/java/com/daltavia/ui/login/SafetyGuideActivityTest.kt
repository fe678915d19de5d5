/*
 * The safety guide opens by its route with the page it came from, loads the tip page for that
 * address and answers the page's "Mi" bridge with the analytics properties.
 */
package com.daltavia.ui.login

import android.app.Application
import android.os.Looper
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionInfo
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import router.Router
import webview2.H5Urls

@RunWith(RobolectricTestRunner::class)
class SafetyGuideActivityTest {

    @Test
    fun loadsTheTipPageForItsAddress() {
        val page = openTipPageFromHome()

        assertEquals("home", page.pageFrom)
        val web = page.findViewById<WebView>(R.id.qd0)!!
        assertEquals(H5Urls.getMsgTipUrl() + "?address=home", shadowOf(web).lastLoadedUrl)

        val bridge = shadowOf(web).getJavascriptInterface("Mi") as SafetyGuideActivity.WebJsBridge
        bridge.getSensorsProperties("cb")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:cb({"))
    }

    /** An image of the tip page that fails to load leaves the page shown (only the page itself failing shows 404). */
    @Test
    fun aFailedImageKeepsTheTipPage() {
        val page = openTipPageFromHome()
        val web = page.findViewById<WebView>(R.id.qd0)!!

        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(H5Urls.getBaseUrl() + "/img/tip.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.onReceivedError(web, image, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        assertEquals(H5Urls.getMsgTipUrl() + "?address=home", shadowOf(web).lastLoadedUrl)
    }

    /** The safety guide as its route opens it from the home page. */
    private fun openTipPageFromHome(): SafetyGuideActivity {
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/settings/safeguide"] = RouteItem("/settings/safeguide", InjectionType.ACTIVITY, SafetyGuideActivity::class.java)
            injections[SafetyGuideActivity::class.java.name] =
                InjectionInfo(SafetyGuideActivity::class.java, SafetyGuideActivityInjection::class.java)
        })
        val app = ApplicationProvider.getApplicationContext<Application>()
        Router.build("/settings/safeguide").withParam("safe_guide_from_page", "home").navigate(app)
        return Robolectric.buildActivity(SafetyGuideActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }
}
