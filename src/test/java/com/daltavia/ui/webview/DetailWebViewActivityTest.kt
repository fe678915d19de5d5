package com.daltavia.ui.webview

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.container.DetailWebViewActivityInjection
import injector.Injector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-page web view loads its url, and its route injection copies the page options from the extras. */
@RunWith(RobolectricTestRunner::class)
class DetailWebViewActivityTest {

    @Test
    fun loadsUrlAndTakesInjectedOptions() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailWebViewActivity::class.java)
            .putExtra("url", "https://h5.daltavia.test/vip/center")
            .putExtra("webpage_title_type", 1)
            .putExtra("javascript_enable", false)
            .putExtra("host_url", "https://h5.daltavia.test")
        val activity = Robolectric.buildActivity(DetailWebViewActivity::class.java, intent).setup().get()
        assertEquals("https://h5.daltavia.test/vip/center", shadowOf(activity.webView).lastLoadedUrl)

        DetailWebViewActivityInjection().inject(activity, Injector())
        assertEquals(1, activity.mTitleType)
        assertFalse(activity.mJsEnable)
        assertEquals("https://h5.daltavia.test", activity.mHostUrl)
        assertTrue(activity.mIsShowLoading)
    }
}
