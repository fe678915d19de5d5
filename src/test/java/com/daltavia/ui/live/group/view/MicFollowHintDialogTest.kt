/*
 * Runs MicFollowHintDialog.showWithRequest against a MockWebServer that reports no relation to the
 * target. It then drives the main looper's fake clock to check that the prompt waits exactly two
 * minutes and that its button posts a follow. The dialog reaches the test only through the onShown
 * callback, and tearDown removes the day's mark the dialog stores.
 */
package com.daltavia.ui.live.group.view

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.PreferenceUtils
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A mic partner the user does not follow gets the follow prompt after two minutes; its button follows. */
@RunWith(RobolectricTestRunner::class)
class MicFollowHintDialogTest {
    private val server = MockWebServer()
    /**
     * Thread-safe, since requests are added on the server's thread and read on the test thread.
     */
    private val seen = CopyOnWriteArrayList<RecordedRequest>()
    private var shown: MicFollowHintDialog? = null
    // The callback the dialog is handed to once it shows.
    private val onShown: (MicFollowHintDialog) -> Unit = { shown = it }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                // Relation none is the answer the prompt is expected for; every other path gets
                // {}.
                return MockResponse().setBody(if (request.path!!.startsWith("/v3/relations?")) """{"relation":"none"}""" else "{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        // The day's mark is kept in the app's store, which outlives the test.
        storage.StorageManager.primaryStore.remove("mic_follow_today_show")
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Runs up to 200 rounds of idle plus a 50 ms sleep, about 10 s. On timeout it returns and the
     * next assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun promptsThenFollows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val target = V2Member().apply { id = "m7"; nickname = "小麦"; sex = 1 }
        MicFollowHintDialog.showWithRequest(activity, target, "t1", onShown)
        // The answer arrives off the main thread; the day's mark is written after the two-minute post.
        waitFor { PreferenceUtils.getString(activity, "mic_follow_today_show")?.endsWith("_t1") == true }
        // first() is the relation lookup, carrying member_id m7 and the relationship_button route.
        assertEquals("/v3/relations?member_id=m7&route_source=relationship_button", seen.first().path)
        // The two-minute post was made before the wait returned. So 119 s of fake time leaves it
        // pending, and one more second, 120 s in all, runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertEquals(null, shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = shown!!
        assertTrue(dialog.isShowing)
        // The nickname comes from the target member passed to showWithRequest.
        assertEquals("小麦", dialog.requireViewById<TextView>(R.id.nickname_text).text.toString())

        dialog.requireViewById<TextView>(R.id.action_button).performClick()
        waitFor { !dialog.isShowing }
        val follow = seen.firstOrNull { it.path!!.startsWith("/v3/relations/follow") }
        assertNotNull(follow)
        assertEquals("POST", follow!!.method)
        // The follow is a POST carrying member_id m7 and source small_team_room.
        assertTrue(follow.path!!.contains("member_id=m7") && follow.path!!.contains("source=small_team_room"))
        assertFalse(dialog.isShowing)
    }
}
