/*
 * MainActivity opens the splash advert with SplashDaltaViaAdvActivity.start; the page counts
 * the advert's show time down on its skip button, reports the exposure on the event bus and closes
 * when the count ends.
 */
package com.daltavia.feature.splash.page

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltavia.event.EventBusManager
import com.daltavia.feature.splash.page.bean.DaltaViaAdvSplash
import java.util.concurrent.TimeUnit
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the splash page under Robolectric so the page's one-second countdown can be driven by
 * advancing the main looper by hand instead of waiting on the wall clock.
 */
@RunWith(RobolectricTestRunner::class)
class SplashDaltaViaAdvActivityTest {

    /**
     * Bus subscriber that keeps only the last DaltaViaAdvSplash it receives, so the test can read
     * back which advert the page reported as exposed.
     */
    class ExposureCatcher {
        var exposed: DaltaViaAdvSplash? = null

        @Subscribe
        fun onExpose(splash: DaltaViaAdvSplash) {
            exposed = splash
        }
    }

    @Test
    fun advertCountsDownReportsExposureAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // start only records an intent on the shadow application. The page is built from that
        // intent below, so show_time 2 and order 7 reach it only through the intent.
        SplashDaltaViaAdvActivity.start(app, DaltaViaAdvSplash().apply { show_time = 2; order = 7 })
        val intent = shadowOf(app).nextStartedActivity
        val catcher = ExposureCatcher()
        // Registered before the activity is set up, because the exposure is checked straight after
        // setup and a post made earlier would be missed.
        EventBusManager.register(catcher)
        try {
            val activity = Robolectric.buildActivity(SplashDaltaViaAdvActivity::class.java, intent).setup().get()
            val skip = activity.findViewById<TextView>(R.id.text_skip)!!

            assertEquals("跳过 2", skip.text.toString())
            assertEquals(7, catcher.exposed?.order)
            // Worked count: show_time 2 shows "跳过 2", one second of looper time gives "跳过 1" with
            // the page still open, and one more second finishes it.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals("跳过 1", skip.text.toString())
            assertFalse(activity.isFinishing)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertTrue(activity.isFinishing)
        } finally {
            EventBusManager.unregister(catcher)
        }
    }
}
