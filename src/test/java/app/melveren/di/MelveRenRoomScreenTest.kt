/*
 * Runs the room screen under Robolectric against a MockWebServer whose dispatcher records each
 * request and then holds its answer on the offWindow latch, so each test chooses when answers may
 * land. setUp points the network config at that server and clears NetworkManager so services are
 * built for it; tearDown releases the latch, destroys the RTC service and restores both. openRoom
 * launches the screen from the intent that MelveRenActivity.show starts. Each test then idles the
 * main looper every 20 ms, for up to 10 s by the wall clock, until the expected dialog or room
 * appears.
 */
package app.melveren.di

import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.MelveRenFragment
import melveren.viewmodel.MelveRenViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Opening a love-video room (MelveRenActivity.show) builds the room screen, whose view model
// comes from Koin (melveRenRoomModule); entering asks the server for the room's info, and a room that
// answers "needs verification" (500621) opens the auth dialog (route /user/Auth).
@RunWith(RobolectricTestRunner::class)
class MelveRenRoomScreenTest {
    private val server = MockWebServer()
    /**
     * A thread-safe list, because the dispatcher adds to it from MockWebServer's threads while the
     * test body reads it on its own thread.
     */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<RecordedRequest>()
    /** Answers wait until the screen has left its window (released in the test). */
    private val offWindow = java.util.concurrent.CountDownLatch(1)
    /** The room info's answer when set; else the room below. */
    @Volatile private var infoAnswer: MockResponse? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before the wait, so a request counts as sent even while its answer is
                // still held.
                requests.add(request)
                // The 10 s timeout bounds the hold: if the latch is never released the answer
                // still goes out, and the result of await is ignored.
                offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS)
                // Only the room info path can take the override; every other path gets a 200 with
                // an empty JSON object.
                if (request.requestUrl!!.encodedPath == "/v3/video_room/love_room/info") infoAnswer?.let { return it }
                // With no override, the info answer carries live_id 5, which is the value the
                // second test waits for.
                return MockResponse().setBody(
                    if (request.requestUrl!!.encodedPath == "/v3/video_room/love_room/info") """{"room_id":"r1","mode":"video","live_id":"5"}""" else "{}"
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Cleared after the base URL changes, so services cached for an earlier server are rebuilt
        // against this one.
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        // Released first, so any answer the dispatcher still holds goes out before the server
        // shuts down.
        offWindow.countDown()
        com.daltavia.core.rtc.RtcService.destroy()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun openRoom(): org.robolectric.android.controller.ActivityController<MelveRenActivity> {
        // A plain Activity serves as the context that calls show.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the id and mode are set; live_id stays unset until an info answer fills it.
        val room = MelveRenRoom().apply { room_id = "r1"; mode = "video" }

        MelveRenActivity.show(from, room, null, 1, null, null, "u1", false)
        // The intent is read from the caller's shadow first, and from the application's shadow if
        // the caller started nothing.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setup() takes the screen through create, start, resume and visible before the controller
        // is returned.
        return Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup()
    }

    @Test
    fun aRoomThatNeedsVerificationOpensTheAuthDialog() {
        // Set before opening, so the first info request gets the 403 with code 500621; the latch
        // is released at once, so answers land while the screen is still in its window.
        infoAnswer = MockResponse().setResponseCode(403).setBody("""{"code":500621,"error":"请先认证","source":2}""")
        offWindow.countDown()
        val controller = openRoom()
        val deadline = System.currentTimeMillis() + 10_000
        // Ends when any alert dialog has been shown or 10 s pass; if no dialog appears, the next
        // line fails on the null dialog.
        while (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("实名认证", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).title)
        // Closes the screen through its lifecycle, so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun openedRoomEntersThroughItsViewModel() {
        val controller = openRoom()
        val screen = controller.get()
        // Idling first lets pending main-thread work run, so the fragment lookup below finds the
        // MelveRenFragment.
        shadowOf(Looper.getMainLooper()).idle()
        // Koin's getViewModel on the fragment gives the view model that the fragment holds, so the
        // test watches the room state the screen uses.
        val viewModel = screen.supportFragmentManager.fragments.filterIsInstance<MelveRenFragment>().first().getViewModel<MelveRenViewModel>()
        // Off a device Retrofit answers on OkHttp's thread: the screen leaves its window before the
        // answers land, and the test waits (10 s by the wall clock) for the room the server gave.
        screen.windowManager.removeViewImmediate(screen.window.decorView)
        offWindow.countDown()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getCurrentRoom()?.live_id != "5" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // first throws NoSuchElementException if the info path was never requested.
        val sent = requests.first { it.requestUrl!!.encodedPath == "/v3/video_room/love_room/info" }
        assertEquals("r1", sent.requestUrl!!.queryParameter("room_id"))
        assertEquals("5", viewModel.getCurrentRoom()?.live_id)
        // The decor view goes back into the window, so the lifecycle teardown below runs on an
        // attached screen, as in the first test.
        screen.windowManager.addView(screen.window.decorView, screen.window.attributes)
        controller.pause().stop().destroy()
    }
}
