/*
 * Starts a signed-in app against a mock server that answers only the conversation list path,
 * returns 404 everywhere else, and queues each conversation request for the test. After any
 * earlier IM login is dropped, the home activity is launched through the package's launch intent.
 * The started-service queue is then searched for the ImDaemonService intent, and Robolectric
 * creates that service and binds it with the same intent. The first conversation pull must carry
 * token t1 and leave the IM logged in.
 */
package com.obrovan.core.im

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import im.ImManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.ShadowMMKV
import testsupport.SignedInApp
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A signed-in start: the home binds ImDaemonService for its life, and the service, once the system
 * creates it from that binding, logs the member into the IM, which pulls the member's conversation list.
 */
@RunWith(RobolectricTestRunner::class)
class ImDaemonServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Logs out whatever login the test left before the server goes down.
        ImManager.getService()?.logout()
        server.shutdown()
        val clients = listOf(NetworkManager.baseClient, NetworkManager.instance.fullClient)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for both OkHttp clients to have no running or queued calls, so
        // requests still in flight finish before the network state is reset.
        while (clients.any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
    }

    @Test
    fun theHomesImServiceLogsTheMemberIntoTheIm() {
        val conversationPulls = LinkedBlockingQueue<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/v1/im/conversations") {
                    conversationPulls.add(request)
                    MockResponse().setBody("""{"code":0,"data":{"data":"","last_conv_time":0,"is_end":true}}""")
                } else MockResponse().setResponseCode(404)
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
        ImManager.getService()?.logout() // an earlier test's login
        assertFalse(ImManager.isLoggedIn())

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        var bound: Intent? = null
        // Takes started-service intents until it finds the ImDaemonService one or the queue runs
        // empty; any other service the home started is skipped.
        while (bound == null) {
            val next = shadowOf(app).nextStartedService ?: break
            if (next.component?.className == ImDaemonService::class.java.name) bound = next
        }
        // The system creates the bound service for the home.
        val service = Robolectric.buildService(ImDaemonService::class.java, bound!!).create().also { it.get().onBind(bound) }

        // Waits up to ten seconds for the first pull. If none comes, the null fails the header
        // check below.
        val pull = conversationPulls.poll(10, TimeUnit.SECONDS)
        assertEquals("t1", pull?.getHeader("token"))
        assertTrue(ImManager.isLoggedIn())
        service.destroy()
    }
}
