/*
 * Shows the member card for m8 in team t2 against a local server that answers every request with
 * code 0. It taps the join-team entry, then checks that a transparent web view activity starts
 * with the half-sheet join URL and that the card is gone. The base URL is set before the network
 * cache is reset, so services are not reused from an earlier server.
 */
package com.daltavia.ui.live.video.widget.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The member card's "join the team" entry opens the team-join page as a half sheet and closes the card. */
@RunWith(RobolectricTestRunner::class)
class MemberDetailTeamJoinTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":0}""")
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

    @Test
    fun joinTeamOpensTheHalfJoinPageAndClosesTheCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = LiveMemberDetailDialog.show(activity.supportFragmentManager, "m8", "t2", "阿木", true)
        shadowOf(Looper.getMainLooper()).idle()

        card.requireView().requireViewById<View>(R.id.member_detail_join_team).performClick()
        // Runs the queued page start and card dismissal on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TransparentWebViewActivity::class.java.name, started.component!!.className)
        val url = started.getStringExtra(TransparentWebViewActivity.EXTRA_URL)!!
        // Only the path and the half=1 query at the end are checked, so the configured host does
        // not matter; the full URL is the failure message.
        assertTrue(url, url.endsWith("/small_team/join/index.html?half=1"))
        // The card removes itself after starting the page.
        assertFalse(card.isAdded)
    }
}
