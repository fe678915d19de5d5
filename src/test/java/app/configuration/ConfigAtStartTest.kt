/*
 * The launcher's start loads the configurations and the splash advert; the advert it saves is shown
 * by the splash page on a later cold start, before anything is loaded again. When the advert page
 * closes, the launcher under it builds the home and loads the configurations; the stored
 * configuration's family red packet shows on the home tab of a later start.
 */
package app.configuration

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.splash.page.SplashDaltaViaAdvActivity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PreferenceUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import android.view.View
import android.widget.TextView
import com.daltavia.ui.home.TabHomeFragment
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import storage.StorageManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AnswersLanded
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class ConfigAtStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Appended from the dispatcher thread and read from the test thread, so every access
     * synchronizes on this list.
     */
    private val paths = mutableListOf<String>()
    @Volatile
    private var splash = """{"image":"http://localhost/ad.png","count":3}"""

    @Before
    fun setUp() {
        // The dispatcher answers by path instead of from a queue, so any number and order of
        // requests gets a body; each path is recorded before answering, and unknown paths get an
        // empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(paths) { paths += request.path!! }
                return MockResponse().setBody(when {
                    request.path == "/v3/configurations/splash" -> splash
                    request.path == "/v3/getcfg" -> """{"family_room_red_packet":{"isEnable":true}}"""
                    // Matched by prefix, so any query string after the members info path still
                    // gets the member body.
                    request.path!!.startsWith("/v3/members/info") -> """{"id":"u1","nickname":"n"}"""
                    else -> "{}"
                })
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        // Every home built during the test is taken through pause, stop and destroy.
        homes.forEach { it.pause().stop().destroy() }
        ConfigHolder.splash = null
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * MainActivity is built with the package's launch intent, so it starts as if opened from the
     * launcher.
     */
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)

    /**
     * Counts exact matches only, so a path carrying a query string is not counted.
     */
    private fun loads(path: String) = synchronized(paths) { paths.count { it == path } }

    /** A first start, which saves the configurations and the advert; then a new process holds none in memory. */
    private fun firstStart() {
        // Added to homes so teardown can still destroy it if the wait below runs out.
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup().also { homes += it }
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until both the saved splash preference and the stored v3configuration are
        // non-empty, idling the main looper each round; after 10 s the loop simply stops and later
        // assertions catch what is missing.
        while ((PreferenceUtils.getString("config_splash").isNullOrEmpty() ||
                StorageManager.getPrimaryStore().getString("v3configuration").isNullOrEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        AnswersLanded.await()
        // onEach destroys the first home and clear empties the list, so teardown does not destroy
        // it a second time.
        homes.onEach { it.pause().stop().destroy() }.clear()
        ConfigHolder.splash = null
        // Empties the started-activity queue so nextStartedActivity later returns only what the
        // next start opens.
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun startLoadsTheConfigAndALaterStartShowsTheAdvertThenTheHome() {
        firstStart()
        val seen = synchronized(paths) { paths.toList() }
        // The message argument prints every recorded path when one of the three loads is missing.
        assertTrue(seen.toString(), seen.containsAll(listOf("/v3/configurations", "/v3/configurations/config", "/v3/configurations/splash")))

        // The saved advert is shown; the home and the loads wait for it.
        val home = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().also { homes += it }.get()
        // The advert page comes from the intent the home started, and it is built from that same
        // intent below.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(SplashDaltaViaAdvActivity::class.java.name, page?.component?.className)
        val advert = Robolectric.buildActivity(SplashDaltaViaAdvActivity::class.java, page).setup().get()
        assertEquals("v8.6.228", advert.findViewById<TextView>(R.id.mi_splash_version)!!.text.toString())
        // No home fragment yet: the home waits for the advert page to close.
        assertNull(home.supportFragmentManager.findFragmentByTag("home"))
        // Taken before the skip, so the assertion below can require exactly one more splash load.
        val splashLoads = loads("/v3/configurations/splash")

        advert.findViewById<View>(R.id.text_skip)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("home") is TabHomeFragment)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the count to move; the equality check after it then fails on no
        // load and on more than one.
        while (loads("/v3/configurations/splash") == splashLoads && System.currentTimeMillis() < deadline) Thread.sleep(20)
        AnswersLanded.await()
        assertEquals(splashLoads + 1, loads("/v3/configurations/splash"))
    }

    @Test
    fun theHomeTabShowsTheFamilyRedPacketOfTheStoredConfig() {
        // An empty advert answer, so the later start builds its home fragment without an advert
        // page in between.
        splash = "{}"
        firstStart()
        val home = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().also { homes += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = home.supportFragmentManager.findFragmentByTag("home") as TabHomeFragment
        // The red packet button is looked up by tag among the home tab's child fragments; getcfg
        // answered isEnable true for it.
        assertNotNull(tab.childFragmentManager.findFragmentByTag("RalveZoButton"))
    }
}
