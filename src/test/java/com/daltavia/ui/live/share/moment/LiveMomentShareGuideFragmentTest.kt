/*
 * Checks the two-step flow for sharing a room to moments. showGuide puts up a guide dialog, and
 * its right button opens the share dialog carrying the same LiveShareParams. That dialog's right
 * button posts the room to v3/moments and toasts the result. Only one answer is queued, so each
 * test expects a single request. The second test recreates the activity after each dialog to show
 * that the room's fields survive.
 */
package com.daltavia.ui.live.share.moment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.share.LiveShareParams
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

// The share guide's positive button opens the share-to-moment dialog with the same room; its
// confirm posts the room to the sharer's moments and toasts the result.
@RunWith(RobolectricTestRunner::class)
class LiveMomentShareGuideFragmentTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The single queued answer, consumed by the one moments request either test makes.
        server.enqueue(MockResponse().setBody("""{"id":"mo1"}"""))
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
    fun guideThenConfirmSharesTheRoom() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val params = LiveShareParams().apply {
            scene = "room"; roomId = "r7"; roomName = "周末K歌"; isAudio = true; recomBeautifulId = "p3"
        }

        // showGuide must report that it showed the guide.
        assertTrue(LiveMomentShareGuideFragment.showGuide(activity, params))
        shadowOf(Looper.getMainLooper()).idle()
        // The guide is the latest dialog at this point; its right button opens the share dialog.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.live_share_right_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After the click, the latest dialog is the share dialog, which shows the room name taken
        // from the params.
        val share = ShadowDialog.getLatestDialog()
        assertEquals("周末K歌", share.findViewById<TextView>(R.id.live_share_content_title)!!.text.toString())
        share.findViewById<TextView>(R.id.live_share_right_button)!!.performClick()

        // Waits up to 10 s and returns null on timeout, which the !! turns into a failure.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertTrue(request.path!!, request.path!!.startsWith("/v3/moments?scene=room") && request.path!!.contains("room_id=r7"))
        // The toast comes only after the answer is handled on the main looper, so the loop polls
        // for up to 10 000 ms before the final assertion.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != "分享成功" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRoomOutlivesARecreationOfTheGuideAndOfTheShareDialog() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val params = LiveShareParams().apply { scene = "room"; roomId = "r7"; roomName = "周末K歌"; isAudio = true }
        assertTrue(LiveMomentShareGuideFragment.showGuide(controller.get(), params))
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating the activity restores the guide from saved state, so its params must come
        // back with it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.live_share_right_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A second recreation, now with the share dialog showing, checks that the share dialog
        // keeps the room as well.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val share = ShadowDialog.getLatestDialog()
        assertEquals("周末K歌", share.findViewById<TextView>(R.id.live_share_content_title)!!.text.toString())
        share.findViewById<TextView>(R.id.live_share_right_button)!!.performClick()
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.contains("room_id=r7"))
    }
}
