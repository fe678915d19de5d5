/*
 * Opens room s7 the way the app routes an audio room, builds the room activity from the intent the
 * router started, and waits until the resumed seven-seat page shows its KTV mark and a session
 * report has gone out. A mock server answers the room, session and KTV program calls and records
 * every path. From those paths the test checks the program text, the KTV request for s7 and the
 * join report. After letting the join answer land, it destroys the activity and waits for the
 * second report, the leave, which carries the session id from the join answer.
 */
package com.daltavia.ui.live.audio.seven

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.utils.LiveRouter
import me.daltavia.R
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
import testsupport.SignedInApp
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A guest opening a seven-seat room in KTV mode reports joining it (keeping the session the
 * server gives), loads the room's KTV program and shows its KTV mark; leaving reports that session.
 */
@RunWith(RobolectricTestRunner::class)
class SevenRoomKtvSessionTest {
    private val server = MockWebServer()
    /**
     * Every request path with its query, in arrival order; copy-on-write because MockWebServer's
     * thread adds while the test thread reads.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                // Matches on the path without its query, so the session call answers "sess9" for
                // both the join and the leave report.
                return MockResponse().setBody(
                    when (request.requestUrl!!.encodedPath) {
                        "/v3/rooms_new/s7" -> """{"room_id":"s7","mode":"KTV","chat_room_id":"c7","presenter":{"id":"h1","nickname":"Host"}}"""
                        "/v3/video_room/recom_session" -> """{"code":0,"session_id":"sess9"}"""
                        "/v3/video_rooms/ktv/current_ktv" -> """{"code":0,"program":{"name":"Moon","member":{"nickname":"Lin"}}}"""
                        else -> "{}"
                    }
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Each round advances the main looper 50 ms and sleeps 10 ms, until done returns true or 30
     * seconds pass. It returns either way, so the assertions that follow are what fail on a
     * timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * The session reports in order: the first is the join, the second the leave.
     */
    private fun sessions() = paths.filter { it.startsWith("/v3/video_room/recom_session") }

    @Test
    fun guestReportsItsSessionAndSeesTheKtvProgram() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveRouter.openAudioRoom(home, "s7", false, "test", null, null, null)
        // The room activity is built from the intent LiveRouter started from the home activity, so
        // it receives the room id and the flags the router put there.
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        var page: SevensRoomFragment? = null
        idleUntil {
            // The seven-seat page may sit directly in the activity or inside a child fragment
            // manager of one of its fragments, so both levels are searched; only a resumed page
            // counts.
            page = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                .filterIsInstance<SevensRoomFragment>().firstOrNull { it.isResumed }
            page?.view?.findViewById<View>(R.id.tv_seven_ktv)?.visibility == View.VISIBLE && sessions().isNotEmpty()
        }
        assertEquals(paths.toString(), View.VISIBLE, page!!.requireView().requireViewById<View>(R.id.tv_seven_ktv).visibility)
        // The mark joins the program name and the singer's nickname from the KTV answer: "Moon"
        // and "Lin" give "Moon - Lin".
        assertEquals("Moon - Lin", page!!.requireView().requireViewById<android.widget.TextView>(R.id.tv_seven_ktv).text.toString())
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/video_rooms/ktv/current_ktv?id=s7") })
        assertTrue(sessions().toString(), sessions().single().contains("status=join"))
        // The join answer (its session id) is taken in on OkHttp's thread: let it land before leaving.
        testsupport.AnswersLanded.await()

        controller.pause().stop().destroy()
        // Destroying the activity sends the leave report; waiting for a second session request
        // gives it time to reach the server.
        idleUntil { sessions().size == 2 }
        val leave = sessions()[1]
        assertTrue(leave, leave.contains("session_id=sess9") && leave.contains("status=leave"))
    }
}
