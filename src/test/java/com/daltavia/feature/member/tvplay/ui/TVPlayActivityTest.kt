/*
 * The short drama player as a short_drama_video link opens it: the series' episodes from the server
 * and the asked episode's video playing; a tapped episode the server won't play yet shows why.
 */
package com.daltavia.feature.member.tvplay.ui

import android.app.Application
import android.net.Uri
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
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
import scheme.SchemeHandler
import testsupport.AnswersLanded

/**
 * The player is opened from a short_drama_video link. The server answers the series list and each
 * watch request by path.
 */
@RunWith(RobolectricTestRunner::class)
class TVPlayActivityTest {
    /**
     * The application context, whose shadow records the activities the link starts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The series list gives three episodes, v1 to v3, and only v3 is marked reach_limit. A
            // watch request whose form body names video_id=v3 gets code 50001. Every other watch
            // request gets the v2 video URL. Unknown paths get 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v3/drama/series_list/new" -> MockResponse().setBody(
                    """{"code":0,"data":{"name":"春日","video_count":12,"updated_count":3,"list":[{"id":"v1","count":1},{"id":"v2","count":2},{"id":"v3","count":3,"reach_limit":true}]}}"""
                )
                "/v3/drama/watch/new" -> if (request.body.readUtf8().contains("video_id=v3"))
                    // The error text in this answer is what the tip view must show once v3 is
                    // tapped.
                    MockResponse().setBody("""{"code":50001,"error":"玫瑰不足"}""")
                else MockResponse().setBody("""{"code":0,"data":{"video_url":"https://cdn.daltavia.test/v2.mp4","rose_count":5}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // The server is shut down first, then AnswersLanded.await() runs, and only then are the
        // config and NetworkManager reset.
        server.shutdown()
        AnswersLanded.await()
        NetworkService.config.reset()
        NetworkManager.resetData()
    }

    /**
     * Tries up to 500 times, with a 20 ms sleep after each miss, and returns the first non-null
     * value. Otherwise it throws an AssertionError naming what was awaited.
     */
    private fun <T> until(what: String, get: () -> T?): T {
        repeat(500) {
            AnswersLanded.await()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen")
    }

    @Test
    fun playsTheEpisodeAndListsTheSeries() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // handle returns true once it takes the link, which starts the player with series s1 and
        // episode v2.
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/short_drama_video?series_id=s1&video_id=v2&name=春日&updated_count=3&video_count=12")))
        // The player is built from the intent the link started, so its extras are the link's
        // parameters.
        val controller = Robolectric.buildActivity(TVPlayActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = controller.get()
        val grid = page.requireViewById<RecyclerView>(R.id.rv_tv_play_episodes)
        // takeIf yields null until all three episodes are bound, so until keeps polling.
        until("the episodes") { grid.adapter!!.itemCount.takeIf { it == 3 } }
        val video = page.requireViewById<VideoView>(R.id.vv_tv_play)
        // The shadow's URI string stays null until the player sets a video.
        until("the video") { shadowOf(video).videoURIString }
        assertEquals("https://cdn.daltavia.test/v2.mp4", shadowOf(video).videoURIString)

        // The grid is measured and laid out at 1080 by 600, so it creates the view holders that
        // findViewHolderForAdapterPosition reads.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 600)
        // Position 2 is v3, the reach_limit episode, whose watch request the server refuses with
        // code 50001.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val tip = page.requireViewById<TextView>(R.id.tv_play_tip)
        until("the locked episode's word") { tip.text.toString().takeIf { it == "玫瑰不足" } }
        // The tapped episode becomes the page's videoId even though the server refused to play it.
        assertEquals("v3", page.videoId)
        // Takes the player down, so it is not still running when the server shuts down.
        controller.pause().stop().destroy()
    }
}
