/*
 * Shows the member card for member m5 in room r1 against a MockWebServer answered by path. It
 * waits for the card's two loads, then gags the member through the gag dialog and checks that the
 * card closes and the gag request went out. waitFor idles the main looper and polls up to 200
 * times with 50 ms sleeps, about 10 s in all. It returns silently on timeout, so the asserts after
 * it report the failure.
 */
package com.daltavia.ui.live.business.membercard.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.base.view.GagDialog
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
import org.robolectric.shadows.ShadowDialog

/** The member card loads the member and relation, and a gag pick gags the member and closes the card. */
@RunWith(RobolectricTestRunner::class)
class LiveMemberCardDialogTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                return when {
                    path.startsWith("/v3/members/info") -> MockResponse().setBody("""{"id":"m5","nickname":"小雨"}""")
                    path.startsWith("/v3/relations") -> MockResponse().setBody("""{"relation":"follow"}""")
                    path.startsWith("/v3/video_rooms_new/r1/gag") -> MockResponse().setBody("{}")
                    else -> MockResponse().setBody("{}")
                }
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

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The sleep gives OkHttp's threads time to deliver answers between idles.
            Thread.sleep(50)
        }
    }

    @Test
    fun loadsMemberAndGags() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = LiveMemberCardDialog.show(activity.supportFragmentManager, "m5", "r1", "l1", 1)
        // The member and the relation come from two requests: wait for both answers.
        waitFor { card.binding.followButton.text == "已关注" && card.binding.nickname.text.toString() == "小雨" }
        assertEquals("小雨", card.binding.nickname.text.toString())
        assertEquals("已关注", card.binding.followButton.text.toString())

        card.binding.gagButton.performClick()
        (ShadowDialog.getLatestDialog() as GagDialog).select(1)
        waitFor { !card.isDialogShowing() }
        assertFalse(card.isDialogShowing())
        // Drains every recorded request. takeRequest with a zero timeout returns null once the
        // queue is empty, which ends the sequence.
        val paths = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.map { it.path!! }.toList()
        assertTrue(paths.toString(), paths.contains("/v3/video_rooms_new/r1/gag?target_id=m5&gag_seconds=3600"))
    }
}
