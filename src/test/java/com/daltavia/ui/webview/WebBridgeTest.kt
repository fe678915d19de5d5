package com.daltavia.ui.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.daltavia.ui.webview.container.DialogWebViewActivity
import com.daltavia.ui.webview.manager.WebFunManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page in the dialog web view (DialogWebViewActivity.start) reaches the app through the "Mi" bridge. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun pageLoadsAndReadsPlatformInfo() {
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DialogWebViewActivity.start(opener, "https://h5.daltavia.test/event")
        val intent = shadowOf(opener).nextStartedActivity
        val activity = Robolectric.buildActivity(DialogWebViewActivity::class.java, intent).setup().get()

        val webView = findWebView(activity.window.decorView)!!
        assertEquals("https://h5.daltavia.test/event", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("Mi") as WebFunManager

        assertTrue(JSONObject(bridge.getPlatformInfo()).has("api_key"))
    }
}
