/*
 * A game started in the party room opens the game panel over the audio area; its settle
 * result lists the players and "再来一局" asks the server to start the same game again.
 */
package com.daltavia.feature.live.partyroom

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.core.liveroom.repo.bean.LiveGameSettle
import com.obrovan.core.liveroom.repo.bean.LiveGameStart
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.TimeUnit

/**
 * Each test runs under Robolectric, so the fragment, its views and the main looper run in the JVM,
 * and every HTTP call the page makes goes to the local server below.
 */
@RunWith(RobolectricTestRunner::class)
class LivePartyRoomFragmentTest {
    /**
     * A local HTTP server that answers every call made during the test, including the room's own
     * calls.
     */
    private val server = MockWebServer()
    /**
     * Each request the dispatcher sees, in arrival order. The dispatcher runs on the server's
     * threads, so a blocking queue lets the test wait for the game start call among the room's
     * other calls.
     */
    private val requests = java.util.concurrent.LinkedBlockingQueue<okhttp3.mockwebserver.RecordedRequest>()

    @Before
    fun setUp() {
        // The page also enters its room (the live container's LiveRoomViewModel): every call is answered.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse {
                requests += request
                // A code of 0 with an empty data object is the only answer, whatever the path, so
                // the room entry and the game start both succeed.
                return MockResponse().setBody("""{"code":0,"data":{}}""")
            }
        }
        server.start()
        // The app's network config is pointed at this server before any page is built, so the
        // fragment's first call already reaches it.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // resetData runs after the base URL is set here, and again before the config reset in
        // tearDown, so NetworkManager's data is cleared around each test.
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun gameOpensPanelAndSettleRestartsIt() {
        // setup() drives the bare activity to resumed, so the fragment added below goes straight
        // through to its view.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The 12L passed here is the value the restart request must carry as room_id.
        val page = LivePartyRoomFragment.newInstance(9, 34L, 12L, null, 9)
        // commitNow attaches the fragment synchronously, so requireView and the view model are
        // usable on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val looper = shadowOf(Looper.getMainLooper())

        // The flow's value is set directly, as if the room had announced a game. gameId "7" and
        // gameRoomId "g1" come back later as game_type and scene_id.
        page.viewModel.liveGameStartFlow.value = LiveGameStart(gameId = "7", gameRoomId = "g1", gameOwnerId = "m1", source = "room")
        // Runs the main-looper tasks the flow's collector queued, so the panel switch is applied
        // before the checks.
        looper.idle()
        val root = page.requireView()
        assertEquals(View.VISIBLE, root.findViewById<FrameLayout>(R.id.party_game_panel)!!.visibility)
        assertEquals(View.GONE, root.findViewById<FrameLayout>(R.id.party_audio_container)!!.visibility)

        page.viewModel.liveGameSettleFlow.tryEmit(LiveGameSettle(listOf(LiveGameSettle.Item(nickname = "Ann", score = 30))))
        looper.idle()
        // The settle result appears as the newest AlertDialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Each settle item becomes one row of the dialog's list, so the first row holds the single
        // player's nickname.
        assertTrue(shadowOf(dialog).items.first().toString().contains("Ann"))
        // The positive button is the play-again action.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()

        // Each poll waits up to 10 seconds. A timeout gives null, and the !! then fails the test.
        var request = requests.poll(10, TimeUnit.SECONDS)!!
        // Calls the room makes on its own are skipped until the game start path arrives.
        while (!request.path!!.startsWith("/v3/video_rooms/game/start")) request = requests.poll(10, TimeUnit.SECONDS)!!
        val body = request.body.readUtf8()
        // Traced through: room_id 12 comes from newInstance, game_type 7 from gameId and scene_id
        // g1 from gameRoomId. The body is the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("room_id=12") && body.contains("game_type=7") && body.contains("scene_id=g1"))
    }
}
