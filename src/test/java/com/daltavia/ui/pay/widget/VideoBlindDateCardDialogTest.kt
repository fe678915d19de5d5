/*
 * Shows the dialog for three cards on a bare activity, queues one success answer, taps the claim
 * view and waits for the dialog to close. The toast and the request path are checked after it
 * closes.
 */
package com.daltavia.ui.pay.widget

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The daily video-card dialog shows the count, claims the cards on tap and closes on a success answer. */
@RunWith(RobolectricTestRunner::class)
class VideoBlindDateCardDialogTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // No dispatcher is set, so requests are answered in the order the enqueued responses were
        // queued.
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services cached by an earlier test point at its server
    }

    @After
    fun tearDown() {
        // NetworkManager is not reset here; the next setUp resets it.
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun claimsVideoCardsAndClosesOnSuccess() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The count 3 passed here must appear in the card text asserted below.
        val dialog = VideoBlindDateCardDialog(activity, 3)
        dialog.show()
        assertEquals("视频相亲卡 × 3 张", dialog.findViewById<TextView>(R.id.cP)!!.text.toString())

        // Queued before the tap, so the claim request gets this code 0 answer.
        server.enqueue(MockResponse().setBody("""{"code":0,"status":"1"}"""))
        dialog.findViewById<TextView>(R.id.ZO)!!.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls up to 10 s for the dialog to close; the extra idle after the loop lets the toast
        // post.
        while (dialog.isShowing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals("领取成功，可在会员中心查看", ShadowToast.getTextOfLatestToast())
        // takeRequest returns the first recorded request, which must be the claim for the
        // video_blind_date category.
        assertEquals("/v2/vips/get_card?category=video_blind_date", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }
}
