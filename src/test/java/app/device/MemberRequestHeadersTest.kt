/*
 * A signed-in member's start: the launcher's requests carry the member's login token and the signed
 * headers, and a 401 is answered once with the member's stored token before the authenticator gives up.
 * In a new process the first requests of the start (teen mode, plaza tab, A/B tests, ...) carry them too.
 */
package app.device

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.interceptor.InterceptorProvider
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
import java.util.concurrent.atomic.AtomicBoolean
import moduleinit.ModuleInitializer

@RunWith(RobolectricTestRunner::class)
class MemberRequestHeadersTest {
    /**
     * The application whose launch intent starts MainActivity and into which SignedInApp signs the
     * member.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Holds only the configuration requests, which are refused with 401. requests holds every
     * request the server sees.
     */
    private val configRequests = mutableListOf<RecordedRequest>()
    private val requests = mutableListOf<RecordedRequest>()

    @Before
    fun setUp() {
        // MockWebServer calls dispatch on its own threads, so both lists are read and written only
        // inside synchronized blocks.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                // Every other path gets a 200 with an empty JSON object.
                if (request.path != "/v3/configurations") return MockResponse().setBody("{}")
                // The server refuses the token every time.
                synchronized(configRequests) { configRequests += request }
                return MockResponse().setResponseCode(401)
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Clears any member an earlier test saved, so only the one SignedInApp starts is signed
        // in.
        ExtCurrentMember.save(null, CurrentMember())
        SignedInApp.start(app) { id = "h37m"; token = "tk-h37" }
        // Past the authenticator's refresh interval since boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
    }

    /**
     * Each launched home screen is kept so tearDown can pause, stop and destroy it.
     */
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
        // The package's launch intent starts MainActivity the way the launcher would.
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().also { homes += it }
        val deadline = System.currentTimeMillis() + 10_000
        // Requests run on other threads and their results are handed to the main looper. The loop
        // therefore idles that looper and sleeps 20 ms until two configuration requests have
        // arrived or 10 s have passed.
        while (synchronized(configRequests) { configRequests.size } < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        AnswersLanded.await()

        // The size check requires exactly two requests, the original and one retry; a third retry
        // would fail it.
        val (first, retry) = synchronized(configRequests) { configRequests.toList() }.also { assertEquals(2, it.size) }
        assertEquals("tk-h37", first.getHeader("Authorization"))
        for (name in listOf("Apikey", "Codetag", "DeviceId", "Noncestr", "Timestamp", "CHANNEL", "DaltaviaToken")) {
            assertTrue(name, first.getHeader(name) != null)
        }
        assertEquals("tk-h37", retry.getHeader("Authorization"))
        // The network configuration's user id comes from the signed-in member.
        assertEquals("h37m", NetworkService.config.accountConfig.user.userId)
    }

    @Test
    fun theFirstRequestsOfANewProcessCarryTheMembersHeaders() {
        // A new process: no request step joined yet (an earlier test's start joined them).
        for (flag in listOf("started", "requestsJoined")) {
            (ModuleInitializer::class.java.getDeclaredField(flag).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        }
        InterceptorProvider.interceptors.clear()
        // Removes header interceptors an earlier launch added. Any headers seen below then come
        // from this launch's own setup, not from leftovers.
        NetworkManager.instance.requestConfig.interceptors.removeAll { it is AccountHeaderInterceptor || it is ApiHeaderInterceptor }
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().also { homes += it }
        // Path prefixes are used because these requests may carry query strings.
        val first = listOf("/v3/rc/youth/info", "/v3/moments/plaza_tab_show", "/v3/chats/match/timestamp")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until a request has arrived for each of the three prefixes, or until 10 s have
        // passed.
        while (first.any { p -> synchronized(requests) { requests.none { it.path!!.startsWith(p) } } } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        AnswersLanded.await()

        val seen = synchronized(requests) { requests.toList() }
        for (p in first) assertTrue("$p in ${seen.map { it.path }}", seen.any { it.path!!.startsWith(p) })
        // Every recorded request must carry the member headers, not only the three awaited ones.
        // The path is the failure message.
        for (request in seen) {
            assertEquals(request.path, "tk-h37", request.getHeader("Authorization"))
            assertTrue(request.path, !request.getHeader("DaltaviaToken").isNullOrEmpty())
            assertEquals(request.path, "86228", request.getHeader("Codetag"))
        }
    }
}
