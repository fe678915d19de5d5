/*
 * A signed-in member's start: the launcher's requests carry the member's login token and the signed
 * headers, and a 401 is answered once with the member's stored token before the authenticator gives up.
 */
package app.device

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemberRequestHeadersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val configRequests = mutableListOf<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path != "/v3/configurations") return MockResponse().setBody("{}")
                // The server refuses the token every time.
                synchronized(configRequests) { configRequests += request }
                return MockResponse().setResponseCode(401)
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExtCurrentMember.save(null, CurrentMember())
        SignedInApp.start(app) { id = "h37m"; token = "tk-h37" }
        // Past the authenticator's refresh interval since boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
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

    @Test
    fun launcherRequestsCarryTheMembersTokenAndA401IsAnsweredOnce() {
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().also { homes += it }
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(configRequests) { configRequests.size } < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        AnswersLanded.await()

        val (first, retry) = synchronized(configRequests) { configRequests.toList() }.also { assertEquals(2, it.size) }
        assertEquals("tk-h37", first.getHeader("Authorization"))
        for (name in listOf("Apikey", "Codetag", "DeviceId", "Noncestr", "Timestamp", "CHANNEL", "DaltaviaToken")) {
            assertTrue(name, first.getHeader(name) != null)
        }
        assertEquals("tk-h37", retry.getHeader("Authorization"))
        assertEquals("h37m", NetworkService.config.accountConfig.user.userId)
    }
}
