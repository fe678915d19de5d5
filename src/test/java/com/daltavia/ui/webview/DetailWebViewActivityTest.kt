/*
 * Checks the full-page web container in three ways. An intent built by hand shows that the url
 * extra is loaded and that the route injection copies the option extras into the activity's
 * fields. A page opened with OpenUtils gets a WebFunManager under the "Mi" javascript interface;
 * calling its methods directly either starts another detail page, read back from the started
 * intent, or loads a callback script, read back as the WebView's last loaded url.
 */
package com.daltavia.ui.webview

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.container.DetailWebViewActivityInjection
import com.daltavia.ui.webview.manager.WebFunManager
import injector.Injector
import opener.OpenUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The full-page web view loads its url, and its route injection copies the page options from the extras;
 * a page opened through the route table runs with its "Mi" bridge, whose calls reach the app.
 */
@RunWith(RobolectricTestRunner::class)
class DetailWebViewActivityTest {

    @Test
    fun loadsUrlAndTakesInjectedOptions() {
        // Each extra has a matching field that the injection test reads back after inject.
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailWebViewActivity::class.java)
            .putExtra("url", "https://h5.daltavia.test/vip/center")
            .putExtra("webpage_title_type", 1)
            .putExtra("javascript_enable", false)
            .putExtra("host_url", "https://h5.daltavia.test")
        val controller = Robolectric.buildActivity(DetailWebViewActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("https://h5.daltavia.test/vip/center", shadowOf(activity.webView).lastLoadedUrl)

        // Injection is run by hand on the already set-up activity, with a fresh Injector.
        DetailWebViewActivityInjection().inject(activity, Injector())
        assertEquals(1, activity.mTitleType)
        assertFalse(activity.mJsEnable)
        assertEquals("https://h5.daltavia.test", activity.mHostUrl)
        // No extra is given for loading, yet the flag is expected true.
        assertTrue(activity.mIsShowLoading)
        controller.pause().stop().destroy()
    }

    @Test
    fun pageOpenedByRouteRunsItsBridge() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Started from the application context. The intent is taken from shadowOf(app) and built
        // into the page.
        OpenUtils.openWebView(app, "https://h5.daltavia.test/task")
        val page = Robolectric.buildActivity(DetailWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val webView = page.get().webView!!
        assertEquals("https://h5.daltavia.test/task", shadowOf(webView).lastLoadedUrl)

        // The shadow WebView returns whatever object was registered under "Mi"; the cast fails if
        // it is not a WebFunManager.
        val bridge = shadowOf(webView).getJavascriptInterface("Mi") as WebFunManager
        bridge.startNewDetailWebActivity("https://h5.daltavia.test/rule")
        // The bridge starts a new DetailWebViewActivity carrying the rule url as its url extra.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://h5.daltavia.test/rule", opened.getStringExtra("url"))
        page.pause().stop().destroy()
    }

    @Test
    fun bridgeAnswerWithLineBreaksReachesThePageAsOneString() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        OpenUtils.openWebView(app, "https://h5.daltavia.test/task")
        val page = Robolectric.buildActivity(DetailWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val webView = page.get().webView!!
        // The page asks for the live state; the answer is a JSON text over several lines.
        (shadowOf(webView).getJavascriptInterface("Mi") as WebFunManager).web_getLiveState("onLiveState")
        // The answer reaches the page as the last loaded url, a script calling onLiveState with
        // the answer.
        val script = shadowOf(webView).lastLoadedUrl
        // The multi-line JSON must appear escaped, leaving no raw line break in the script.
        assertFalse(script, script.contains('\n'))
        // Strips the call wrapper and reads the argument as a JSON string literal. Its content is
        // itself a JSON object, so the answer is encoded twice.
        val argument = JSONTokener(script.substringAfter("onLiveState(").removeSuffix(")")).nextValue() as String
        assertFalse(JSONObject(argument).getBoolean("in_room"))
        page.pause().stop().destroy()
    }
}
