/*
 * Shows the member card for member m8 in team t2, against a local server that answers every
 * request with code 0. It taps mute and picks the first choice, then taps force-out, and checks
 * each request's method and query and the toast that follows. Requests arrive on the server's
 * thread, so they are collected in a thread-safe list while the test polls the main looper until
 * what it expects appears.
 */
package com.daltavia.ui.live.video.widget.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.base.view.GagDialog
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** In a small team's room the member card mutes the member's audio and forces them out of the room. */
@RunWith(RobolectricTestRunner::class)
class LiveMemberDetailDialogTest {
    private val server = MockWebServer()
    /**
     * The server's dispatch thread writes this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private val seen = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                return MockResponse().setBody("""{"code":0}""")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Services are cached without their base URL: drop those built for an earlier server.
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Tries up to 200 times, idling the main looper and sleeping 50 ms between tries, about 10
     * seconds in all. It returns quietly on time-out, so the assertion that follows reports the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun request(path: String): RecordedRequest? {
        // Returns the first request whose path starts with the prefix, or null once the wait runs
        // out.
        waitFor { seen.any { it.path!!.startsWith(path) } }
        return seen.firstOrNull { it.path!!.startsWith(path) }
    }

    @Test
    fun mutesAndForcesOut() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = LiveMemberDetailDialog.show(activity.supportFragmentManager, "m8", "t2", "阿木", true)
        shadowOf(Looper.getMainLooper()).idle()

        card.requireView().requireViewById<View>(R.id.member_detail_gag).performClick()
        (ShadowDialog.getLatestDialog() as GagDialog).select(0)
        val gag = request("/v3/small_teams/gag")!!
        assertEquals("PUT", gag.method)
        // The first choice sends 300 seconds, with the team as id and m8 as target_id.
        assertEquals("/v3/small_teams/gag?id=t2&target_id=m8&gag_seconds=300", gag.path)
        // The request seen is not its answer: let the mute land before the next tap.
        waitFor { ShadowToast.getTextOfLatestToast() == "已禁言" }
        assertEquals("已禁言", ShadowToast.getTextOfLatestToast())

        card.requireView().requireViewById<View>(R.id.member_detail_force_out).performClick()
        // Force-out names the team as small_team_id here, not as id.
        assertEquals("/v3/small_teams/force_room_out?target_id=m8&small_team_id=t2", request("/v3/small_teams/force_room_out")!!.path)
        // The toast comes first, then the card is dismissed: wait for both.
        waitFor { ShadowToast.getTextOfLatestToast() == "已踢出小队房间" && !card.isAdded }
        assertEquals("已踢出小队房间", ShadowToast.getTextOfLatestToast())
        assertFalse(card.isAdded)
    }
}
