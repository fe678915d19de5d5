/*
 * The home presenter reports the notification-permission state (against the stored last state)
 * through the permission analysis channel that ServiceLocator finds; the event reaches analytics.
 */
package app.home.presenter

import android.app.Application
import android.app.NotificationManager
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import testsupport.SensorsEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import runtime.AppRuntime
import storage.StorageManager
import testsupport.ShadowMMKV

@RunWith(RobolectricTestRunner::class)
class MainPresenterPermissionReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Storage is reset and then initialised before anything is written. An empty CurrentMember
        // is then saved for the home to start with.
        ShadowMMKV.reset()
        AppDelegate.initStorageModule2(app)
        AppRuntime.onPrivacyAgreed()
        ExtCurrentMember.save(app, CurrentMember())
    }

    /**
     * Home controllers built by the test, kept so tearDown can destroy each one.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        ExtCurrentMember.save(app, CurrentMember())
    }

    @Test
    fun notificationStateIsReportedWithLastState() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }.get()
        // Written after setup, so the presenter below reads this value as the last state: true is
        // expected back as laststate "on".
        StorageManager.getPrimaryStore().putBoolean("permission_push_status", true)
        // The shadowed notification manager reports notifications as disabled, which is expected
        // as currentstate "off", so the two states differ.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        // A separate MainPresenter over the activity and a main-looper handler, so
        // reportPermissions can be called directly.
        val presenter = MainPresenter(activity, activity, Handler(Looper.getMainLooper()))
        // The member id "u7" is expected as the event's userid.
        presenter.currentMember = CurrentMember().apply { id = "u7" }
        // The event collector is closed by use after await returns the
        // base_notification_permissions event; its properties object is what the assertions read.
        val event = SensorsEvents().use { events ->
            presenter.reportPermissions()
            events.await("base_notification_permissions").getJSONObject("properties")
        }
        assertEquals("u7", event.getString("userid"))
        assertEquals("base_notification_permissions", event.getString("topic"))
        assertEquals("on", event.getString("laststate"))
        assertEquals("off", event.getString("currentstate"))
    }
}
