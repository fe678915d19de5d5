/*
 * Launcher shortcuts: a signed-in member opens the home screen; its presenter's background start
 * publishes the four shortcuts, each opening MainActivity, three of them on a tab ("reload_tab").
 */
package app.home.presenter

import android.app.Application
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class DynamicShortcutsModuleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        SignedInApp.start(app)
    }

    @After
    fun tearDown() {
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun homeStartPublishesTabShortcuts() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        val deadline = System.currentTimeMillis() + 10_000
        // The shortcuts are put one by one on the presenter's background thread: wait for all four.
        while (runCatching { shortcuts.dynamicShortcuts.size }.getOrDefault(0) < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val published = shortcuts.dynamicShortcuts.sortedBy { it.id }
        assertEquals(listOf("shortcut_info_1", "shortcut_info_2", "shortcut_info_3", "shortcut_info_4"), published.map { it.id })
        assertEquals(MainActivity::class.java.name, published[3].intent!!.component!!.className)
        assertEquals(listOf(null, "reload_tab", "reload_tab", "reload_tab").toString(),
            published.map { it.intent!!.action.takeIf { a -> a == "reload_tab" } }.toString())
        assertEquals(true, published[1].intent!!.getBooleanExtra("is_show_ode_joy", false))
    }
}
