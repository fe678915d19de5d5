/*
 * The launcher's start loads the configurations and the splash advert; the advert it saves is shown
 * by the splash page on a later cold start, before anything is loaded again.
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
import org.junit.Assert.assertEquals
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
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(paths) { paths += request.path!! }
                return MockResponse().setBody(when {
                    request.path == "/v3/configurations/splash" -> """{"image":"http://localhost/ad.png","count":3}"""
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
        homes.forEach { it.pause().stop().destroy() }
        ConfigHolder.splash = null
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun startLoadsTheConfigAndALaterStartShowsTheAdvert() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup().also { homes += it }
        val deadline = System.currentTimeMillis() + 10_000
        while (PreferenceUtils.getString("config_splash").isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        AnswersLanded.await()
        val seen = synchronized(paths) { paths.toList() }
        assertTrue(seen.toString(), seen.containsAll(listOf("/v3/configurations", "/v3/configurations/config", "/v3/configurations/splash")))

        // A new process holds no advert in memory: the saved one is shown.
        ConfigHolder.splash = null
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup().also { homes += it }
        assertEquals(SplashDaltaViaAdvActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
