/*
 * Points the network layer at a MockWebServer and opens the dialog activity with room id "55" and
 * recom id "9". It then clicks the right button and pumps the main looper until the activity
 * finishes or 10 s pass. Finally it checks that the request path carries both ids with status=1,
 * that the toast shows, that the loading view is gone and that the activity is finishing.
 */
package com.obrovan.core.liveroom.ui.guide.expression

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// The female guest's expression-favor dialog, started by Intent with its extras: the right
// button sends the favor, a 2xx answer toasts "已传达给男嘉宾" and closes the dialog.
@RunWith(RobolectricTestRunner::class)
class ExpressionFavorDialogActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun favorSentTellsTheMaleGuestAndCloses() {
        // A single queued answer with code 0.
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), ExpressionFavorDialogActivity::class.java)
            .putExtra(ExpressionFavorKeys.ROOM_ID_KEY, "55")
            .putExtra(ExpressionFavorKeys.RECOM_ID_KEY, "9")
        val activity = Robolectric.buildActivity(ExpressionFavorDialogActivity::class.java, intent).setup().get()

        activity.requireViewById<TextView>(R.id.expression_favor_right).performClick()
        // Blocks up to 10 s for the request; a null result fails at the !!.
        val sent = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        val end = System.currentTimeMillis() + 10_000
        // The answer is handled off the main thread, so the loop keeps running posted main-thread
        // work until the dialog finishes.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle() // a toast shown off the main thread is posted to it

        // startsWith leaves room for further query parameters after recom_id.
        assertTrue(sent.path!!.startsWith("/v3/video_invites/55/expression_favor?status=1&recom_id=9"))
        assertEquals("已传达给男嘉宾", ShadowToast.getTextOfLatestToast())
        // The loading view must be hidden again once the answer has arrived.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.expression_favor_right_loading).visibility)
        assertTrue(activity.isFinishing)
    }
}
