/*
 * Home polls: the signed-in home's background start (MainPresenter.initModules) asks the server once
 * for the member's last heart click and keeps its time under click_conversation_heat_beat (the stored
 * member has no register_at, which the family A/B step before it reports as "null").
 */
package app.home.presenter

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import storage.StorageManager
import testsupport.ShadowMMKV
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class MainPresenterHeartBeatTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Matching is on the encoded path, without the query. /v3/chats/match/timestamp
            // answers with data.timestamp 1700000000, and every other call gets an empty object,
            // so only this call supplies the value the test waits for.
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/v3/chats/match/timestamp" -> MockResponse().setBody("""{"code":0,"data":{"timestamp":1700000000}}""")
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        // The base URL is set before NetworkManager.resetData and the signed-in start, so the
        // services built afterwards send to this server.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    /**
     * Home controllers built by the test, kept so tearDown can destroy each one.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun homeStartKeepsTheLastHeartClickTime() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup returns before the presenter's background start has necessarily stored anything,
        // so the value is polled below.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }
        val store = StorageManager.getPrimaryStore()
        val deadline = System.currentTimeMillis() + 10_000
        // 0 is both the default and the "not written yet" signal. The loop drains the main looper
        // every 20 ms until the key holds a non-zero value or 10 seconds pass, so a stored 0 would
        // look unset.
        while (store.getLong("click_conversation_heat_beat", 0L) == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The number in the answer is stored unchanged: 1700000000 in the body gives 1700000000L
        // under the key.
        assertEquals(1700000000L, store.getLong("click_conversation_heat_beat", 0L))
    }
}
