/*
 * The reception landing (route /matchmaker/reception) after registering: the connect button asks
 * for camera and microphone, takes a reception room from the server, joins it, and hands the room
 * to the home screen. The old card grid (route /matchmaker/reception_old) lists the page's rooms,
 * and a tapped card is joined the same way.
 */
package com.daltavia.ui.matchmaker

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.video.bean.VideoRoom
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
import testsupport.AnswersLanded
import router.Router
import router.addParam
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs the reception screens against a local mock server. The test compares each request's method
 * and path with its query, in order.
 */
@RunWith(RobolectricTestRunner::class)
class MatchMakerReceptionActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Entries look like "GET /v3/video_rooms/receiption?page=1". They are added on the server's
     * thread, so the list is concurrent.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Chooses by encoded path, so the page query does not matter. The room list answer has
        // total 5 and rooms r1 and r2. Joining r1 answers a room named 红娘房. Any other path gets
        // "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.method + " " + request.path
                return when (request.requestUrl!!.encodedPath) {
                    "/v3/video_rooms/receiption" -> MockResponse().setBody(
                        """{"room_id":"r1","mode":0,"total":5,"iterms":[{"room_id":"r1"},{"room_id":"r2"}]}"""
                    )
                    "/v3/video_rooms_new/r1/receiption" -> MockResponse().setBody("""{"room_id":"r1","mode":0,"name":"红娘房"}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        // The server is started before its URL becomes the app's base address.
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    /**
     * Puts the network config and manager state back and stops the server, so the next test starts
     * from defaults.
     */
    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls up to 500 rounds of 20 ms, draining the started-activity queue each round and dropping
     * any intent that is not for MainActivity. It fails with the request log so a missing call can
     * be seen.
     */
    private fun awaitHome(): Intent {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MainActivity::class.java.name }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("home was not opened; requests: $requests")
    }

    @Test
    fun connectJoinsAReceptionRoomAndOpensHomeWithIt() {
        Router.build("/matchmaker/reception").addParam("page_from", "register").navigate(app)
        // The route for /matchmaker/reception opens MatchMakerReceptionActivity, not the grid.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MatchMakerReceptionActivity::class.java.name, intent.component!!.className)

        // Both permissions the connect button asks for are granted before the click.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Off a device Retrofit answers on OkHttp's thread, so the screen is kept off a window.
        val screen = Robolectric.buildActivity(MatchMakerReceptionActivity::class.java, intent).create().start().resume().get()
        screen.findViewById<View>(R.id.btnCommit)!!.performClick()

        val home = awaitHome()
        val room = home.getSerializableExtra("video_room") as VideoRoom
        assertEquals("r1", room.room_id)
        // isReception must be set on the room that is handed to home, not just on the room id.
        assertTrue(room.isReception)
        // page_from from the route reaches home unchanged.
        assertEquals("register", home.getStringExtra("page_from"))
        // Exact match: one list request with page=2, then the join of its room_id r1. An extra or
        // reordered request fails.
        assertEquals(listOf("GET /v3/video_rooms/receiption?page=2", "POST /v3/video_rooms_new/r1/receiption"), requests.toList())
        // The screen finishes right after it starts home, on OkHttp's thread.
        repeat(500) { if (!screen.isFinishing) Thread.sleep(20) }
        // The loop waits up to 500 × 20 ms for the finish that happens on OkHttp's thread.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun oldGridListsRoomsAndATappedCardIsJoined() {
        Router.build("/matchmaker/reception_old").addParam("page_from", "register").navigate(app)
        val intent = shadowOf(app).nextStartedActivity
        // The old route maps to MatchMakerReceptionActivity2.
        assertEquals(MatchMakerReceptionActivity2::class.java.name, intent.component!!.className)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(MatchMakerReceptionActivity2::class.java, intent).create().start().resume().get()
        val grid = screen.findViewById<RecyclerView>(R.id.mmrc_recycler_view)!!
        // repeat never breaks early. Once the grid holds 2 items and AnswersLanded.idle() is true,
        // the remaining rounds do nothing.
        repeat(500) { if (grid.adapter?.itemCount != 2 || !AnswersLanded.idle()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(2, grid.adapter?.itemCount)

        // measure(0, 0) is an unspecified spec. The 1000x2000 layout creates the view holder for
        // position 0 so it can be clicked.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        // Card 0 is room r1, so the join goes to r1.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val room = awaitHome().getSerializableExtra("video_room") as VideoRoom
        assertEquals("r1", room.room_id)
        // The grid asks for page=1, unlike the connect screen's page=2.
        assertEquals(listOf("GET /v3/video_rooms/receiption?page=1", "POST /v3/video_rooms_new/r1/receiption"), requests.toList())
    }

    /** With two pages, a join refused on page 1 loads page 2 before the grid gives up for home. */
    @Test
    fun oldGridRefusedJoinLoadsTheLastPage() {
        // Only the room list succeeds, with total 2. The join and any other request get a 500.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.method + " " + request.path
                return if (request.requestUrl!!.encodedPath == "/v3/video_rooms/receiption") MockResponse().setBody(
                    """{"room_id":"r1","mode":0,"total":2,"iterms":[{"room_id":"r1"},{"room_id":"r2"}]}"""
                ) else MockResponse().setResponseCode(500).setBody("{}")
            }
        }
        Router.build("/matchmaker/reception_old").addParam("page_from", "register").navigate(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The next started activity is the intent the old route just started.
        val screen = Robolectric.buildActivity(MatchMakerReceptionActivity2::class.java, shadowOf(app).nextStartedActivity).create().start().resume().get()
        val grid = screen.findViewById<RecyclerView>(R.id.mmrc_recycler_view)!!
        repeat(500) { if (grid.adapter?.itemCount != 2 || !AnswersLanded.idle()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits for a third request, the reload that follows the refused join, and for the answers
        // to land.
        repeat(500) { if (requests.size < 3 || !AnswersLanded.idle()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf("GET /v3/video_rooms/receiption?page=1", "POST /v3/video_rooms_new/r1/receiption",
            "GET /v3/video_rooms/receiption?page=2"), requests.toList())
    }
}
