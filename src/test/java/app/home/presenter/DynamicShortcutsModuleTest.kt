/*
 * Launcher shortcuts: a signed-in member opens the home screen; its presenter's background start
 * publishes the four shortcuts, each opening MainActivity, three of them on a tab ("reload_tab");
 * built before the tab bar exists (a first start), they still open their tabs.
 */
package app.home.presenter

import android.app.Application
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.SBottomNavigationBar
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tabs.TabIndexHelper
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

    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    private val shortcuts get() = app.getSystemService(ShortcutManager::class.java)!!

    private fun startHome(): List<ShortcutInfo> {
        shortcuts.removeAllDynamicShortcuts()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().also { homes += it }
        val deadline = System.currentTimeMillis() + 10_000
        // The shortcuts are put one by one on the presenter's background thread: wait for all four.
        while (runCatching { shortcuts.dynamicShortcuts.size }.getOrDefault(0) < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shortcuts.dynamicShortcuts.sortedBy { it.id }
    }

    @Test
    fun homeStartPublishesTabShortcuts() {
        val published = startHome()
        assertEquals(listOf("shortcut_info_1", "shortcut_info_2", "shortcut_info_3", "shortcut_info_4"), published.map { it.id })
        assertEquals(MainActivity::class.java.name, published[3].intent!!.component!!.className)
        assertEquals(listOf(null, "reload_tab", "reload_tab", "reload_tab").toString(),
            published.map { it.intent!!.action.takeIf { a -> a == "reload_tab" } }.toString())
        assertEquals(true, published[1].intent!!.getBooleanExtra("is_show_ode_joy", false))
    }

    @Test
    fun firstStartShortcutOpensItsTab() {
        // A new process: no tab bar has recorded the tab positions yet.
        (TabIndexHelper::class.java.getDeclaredField("indexes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shortcuts.removeAllDynamicShortcuts()
        // The presenter's background start builds the shortcuts as it does before the home's tab bar is up.
        DynamicShortcutsModule(app).createDynamicShortcuts()
        val message = shortcuts.dynamicShortcuts.single { it.id == "shortcut_info_4" }
        val home = Robolectric.buildActivity(MainActivity::class.java, message.intent).setup().also { homes += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("msg", home.findViewById<SBottomNavigationBar>(R.id.bottom_navi_bar)!!.getCurrentTabTag())
        assertEquals(TabIndexHelper.getMessageTabIndex(), message.intent!!.getIntExtra("tab_index", -9))
    }
}
