/*
 * /schema links that start the app cold: the launcher hands them on once it is in front, so the
 * handlers that open their page from the top screen reach it (the small team's detail).
 */
package app.schema

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.group.GroupDetailActivity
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
import testsupport.AnswersLanded
import testsupport.SignedInApp

/**
 * Each test builds MainActivity with a VIEW intent carrying the link and waits for the page that
 * link should start. setUp signs the app in against a mock server, and tearDown undoes each piece
 * of that setup.
 */
@RunWith(RobolectricTestRunner::class)
class ColdStartLinkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Every path gets an empty JSON object, so the calls the app makes on start get a
            // reply without real data.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    /**
     * Every home built by coldStartOpens is kept here so that tearDown can pause, stop and destroy
     * it.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        AnswersLanded.await() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        // Clears the foreground state and the signed-in member the home left behind, so the next
        // test starts without them.
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Returns the first started intent whose component is page, or null after 10 seconds of idling
     * and polling.
     */
    private fun coldStartOpens(link: String, page: Class<out Activity>): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drains every intent started on the application so far, since generateSequence stops
            // at the first null. Intents for other pages are consumed and dropped, and a match
            // returns from coldStartOpens through the lambda.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == page.name }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun teamDetailLinkOpensFromTheLauncher() {
        val opened = coldStartOpens("daltavia://me.daltavia/enter_group_detail?id=g7", GroupDetailActivity::class.java)
        // opened is null on timeout, so the assertion then fails by comparing with null instead of
        // throwing.
        assertEquals("g7", opened?.getStringExtra("small_team_id"))
    }
}
