/*
 * Checks that the application Robolectric builds from the manifest has run AppDelegate's start:
 * the delegate holds that application and a Koin context exists. It then drives one activity
 * through its lifecycle and checks that AppDelegate tracks it in its activity stack and as the
 * current activity. An inner subscriber registered on the default EventBus records the foreground
 * and background events in the order they arrive.
 */
package app.delegate

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.obrovan.core.common.event.AppBackgroundEvent
import com.obrovan.core.common.event.AppForegroundEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The application the manifest names starts AppDelegate: Koin is up, activities are tracked, fg/bg is posted. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Filled by Collector in arrival order. The final check expects exactly one foreground event
     * followed by one background event.
     */
    private val events = mutableListOf<String>()

    inner class Collector {
        @Subscribe fun onForeground(e: AppForegroundEvent) { events += "foreground" }
        @Subscribe fun onBackground(e: AppBackgroundEvent) { events += "background" }
    }

    @Test
    fun applicationRunsAppDelegate() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is DaltaviaApplication)
        assertSame(app, AppDelegate.applicationContext)
        assertNotNull(GlobalContext.getOrNull())

        // Resets delegate state that an earlier test in the same process may have left behind, so
        // this activity's resume counts as the move into the foreground.
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        AppDelegate.setActivityCount(0)
        val collector = Collector().also { EventBus.getDefault().register(it) }
        val controller = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        val activity = controller.get()
        assertSame(activity, AppDelegate.getActivityStack()[0].get())
        assertSame(activity, AppDelegate.currentActivity?.get())
        assertTrue(AppDelegate.isInForeground())

        // After destroy the activity must no longer be in the stack, and the background event must
        // already have been posted.
        controller.pause().stop().destroy()
        assertTrue(AppDelegate.getActivityStack().none { it.get() === activity })
        // Unregistering before the assertion keeps later posts from other tests out of this test's
        // list.
        EventBus.getDefault().unregister(collector)
        assertEquals(listOf("foreground", "background"), events)
    }
}
