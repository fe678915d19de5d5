/*
 * Opens a PK audio room from its link in a signed-in app against a mock server, then checks the
 * seat row, the manager list and the mic request flow on PkLiveFragment. The dispatcher records
 * each request path and gives fixed bodies to join, role_list, check and audio_mic/request; every
 * other path gets code 0. The link resolves through a route registered in setUp. The started
 * intent is then replayed into BaseLiveRoomActivity. The test waits for the resumed page to show
 * its data, taps the free seat, confirms the dialog, and checks the pending state and the recorded
 * request path.
 */
package com.daltavia.ui.live.pk_live

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import app.schema.PkRoomSchemeHandler
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import permission.PermissionModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler
import testsupport.SignedInApp
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A PK audio room opened by its link shows the host, the seats and the managers the server
 * answers; a tap on a free seat asks for that mic at the configured price, and once the check and
 * the mic request pass, the page shows the request as pending.
 */
@RunWith(RobolectricTestRunner::class)
class PkLiveFragmentTest {
    private val server = MockWebServer()
    /**
     * Copy-on-write because the dispatcher adds paths on the server's thread while the test reads
     * them on its own.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SignedInApp.start(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The app makes its permission store on the main thread; here answers land on OkHttp's thread.
        PermissionModule.getPermissionStore()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The full path with its query is kept so the last assertion can match the seat
                // parameter exactly.
                paths.add(request.path!!)
                // The join answer has host h1, seat 11 held by g1 and seat 12 with no member. The
                // seat row is therefore expected to hold three texts: the host, then the two
                // seats.
                return MockResponse().setBody(
                    when (request.requestUrl!!.encodedPath) {
                        "/v3/video_room/pk_live/join" -> """{"code":0,"data":{"room_id":"p7","live_id":"l7","mode":"111","chat_room_id":"c7",
                            "channel_id":"ch7","rtc_server":{"which":"1"},"member":{"id":"h1","nickname":"Host"},
                            "seats":[{"seat":"11","member":{"id":"g1","nickname":"Guest"},"mic_status":1},{"seat":"12"}]}}"""
                        "/v3/video_room/pk_live/role_list" -> """{"code":0,"data":{"members":[{"id":"m1","nickname":"Mgr"}]}}"""
                        "/v3/video_room_base/check" -> """{"code":0,"data":{}}"""
                        "/v3/video_room/pk_live/audio_mic/request" -> """{"code":0,"data":{}}"""
                        else -> """{"code":0}"""
                    }
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Maps /schema/pk_live_room to PkRoomSchemeHandler, so SchemeHandler has a handler for the
        // pk_live_room link used below.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/pk_live_room"] = RouteItem("/schema/pk_live_room", InjectionType.COMPONENT, PkRoomSchemeHandler::class.java)
        })
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Each round moves the main looper's clock 50 ms, so any timers that come due run, then sleeps
     * 10 ms of wall time. It stops when done() holds or after 30 s of wall time, and does not fail
     * on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Reads every child of the seat row as a TextView, in layout order. The cast fails if a child
     * is any other view type.
     */
    private fun seatTexts(page: PkLiveFragment): List<String> {
        val seats = page.requireView().requireViewById<LinearLayout>(R.id.ll_pk_seats)
        return (0 until seats.childCount).map { (seats.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun roomShowsItsSeatsAndAFreeSeatIsAskedFor() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/pk_live_room?id=p7&mode=111")))
        var intent: android.content.Intent? = null
        // The ?: keeps the first intent found, because reading nextStartedActivity takes it off
        // Robolectric's list.
        idleUntil { intent = intent ?: shadowOf(home).nextStartedActivity; intent != null }
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        try {
            val screen = controller.get()
            var page: PkLiveFragment? = null
            idleUntil {
                // The page sits two fragment levels down; only a resumed PkLiveFragment counts.
                page = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<PkLiveFragment>().firstOrNull { it.isResumed }
                // Waiting for three seat texts and for "Mgr" means both the join answer and the
                // role_list answer have been applied before anything is asserted.
                page != null && seatTexts(page!!).size == 3 && page!!.requireView().requireViewById<TextView>(R.id.tv_pk_managers).text.contains("Mgr")
            }
            // The host comes first, then seat 11 with the guest's nickname, then seat 12 with the
            // empty-seat text.
            assertEquals(listOf("主持 Host", "11 Guest", "12 空麦位"), seatTexts(page!!))

            val seats = page!!.requireView().requireViewById<LinearLayout>(R.id.ll_pk_seats)
            // Child 2 is seat 12, the only seat without a member.
            seats.getChildAt(2).performClick()
            // The cast fails if the latest dialog is not the confirm dialog.
            val confirm = ShadowDialog.getLatestDialog() as CustomTextHintDialog
            confirm.positiveButton.performClick()

            val requestMic = page!!.requireView().requireViewById<TextView>(R.id.tv_pk_request_mic)
            // The label changes only after the check and mic request answers arrive on OkHttp's
            // thread, so it is polled.
            idleUntil { requestMic.text == "申请中" }
            // On failure the message lists every recorded path.
            assertEquals(paths.toString(), "申请中", requestMic.text.toString())
            // room_id and live_id come from the join answer, and seat=12 comes from the tapped
            // seat.
            assertTrue(paths.any { it == "/v3/video_room/pk_live/audio_mic/request?room_id=p7&live_id=l7&seat=12" })
        } finally {
            // The screen is closed even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }
}
