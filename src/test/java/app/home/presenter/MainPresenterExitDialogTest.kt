package app.home.presenter

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.AppVersions
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.SignedInApp

// Home dialogs: back on the signed-in home (MainActivity) asks the home presenter's exit check;
// with no exit-dialog interval configured it shows the exit confirmation, and "stay" keeps the home.
// A new version found by the version check is offered while the home is in front.
@RunWith(RobolectricTestRunner::class)
class MainPresenterExitDialogTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun backOnHomeShowsExitConfirmation() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as CustomTextHintDialog
        assertTrue(dialog.isShowing)
        assertEquals("我再看看", dialog.positiveButton.text.toString())
        dialog.positiveButton.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun newVersionIsOfferedOnTheHomeInFront() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The version check's answer, handed over as the program's main thread receives it.
        val presenter = MainPresenter(activity, activity, Handler(Looper.getMainLooper()))
        presenter.showUpdateDialog(AppVersions().apply { url = "http://localhost/new.apk"; version = "9" })
        assertTrue(presenter.isUpdateDialogShowing())
    }
}
