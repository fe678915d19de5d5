package app.delegate

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The application the manifest names starts AppDelegate: Koin is up and activities are tracked. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationRunsAppDelegate() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is DaltaviaApplication)
        assertSame(app, AppDelegate.applicationContext)
        assertNotNull(GlobalContext.getOrNull())

        val controller = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        val activity = controller.get()
        assertSame(activity, AppDelegate.getActivityStack()[0].get())
        assertSame(activity, AppDelegate.currentActivity?.get())
        assertTrue(AppDelegate.isInForeground())

        controller.pause().stop().destroy()
        assertTrue(AppDelegate.getActivityStack().none { it.get() === activity })
    }
}
