/*
 * The moment detail page (/moment/detail), reached as the program reaches it - a tapped moment push,
 * a moment link and the web page's moment call - shows the moment and its comments as the server
 * answers them; on a topic's page (MomentTopicDetailActivity) a tap on a moment's text opens that moment.
 */
package com.daltavia.business.moment.ui.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import app.push.PushManager2
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.manager.WebFunManager
import kotlinx.coroutines.runBlocking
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
import testsupport.Tap
import java.time.Duration

/**
 * Drives the detail page through real entry points and checks its list after the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class MomentDetailActivityTest {
    /**
     * The application context whose shadow records each started activity intent.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Answers by path, not by a queue, because the page makes several requests in an order the
        // test does not fix. Any unknown path gets "{}". The moment list is returned only when
        // tag_id is t9.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/v3/moment/mo21" -> """{"moment_id":"mo21","content":"今天去爬山了","member":{"id":"m1","nickname":"小林"},"comment_count":1}"""
                "/v3/moment/mo21/comment" -> """[{"id":"c1","content":"风景真好","member":{"id":"m2","nickname":"阿明"}}]"""
                "/v3/moments/list" -> if (request.requestUrl!!.queryParameter("tag_id") != "t9") "{}" else
                    """{"moment_list":[{"moment_id":"mo21","content":"今天去爬山了"},{"moment_id":"mo22","content":"海边的日落","moment_video":{"url":"https://example.com/v.mp4"}}]}"""
                else -> "{}"
            })
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        AnswersLanded.await()
        // Signs out again by saving an empty member, undoing the sign-in done in the push test.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Each round drains the looper and then pops every started intent. It returns the first one
     * aimed at MomentDetailActivity and drops the rest. It throws after 10 seconds.
     */
    private fun awaitDetail(): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MomentDetailActivity::class.java.name }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the moment detail page was not opened")
    }

    /**
     * Collects the text of every TextView below the view, depth-first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Starts the detail page from the captured intent and polls until the moment text and the
     * comment text both appear. It then also checks both nicknames, and on failure the message
     * prints every text found.
     */
    private fun assertShowsTheMomentAndItsComment(detail: Intent) {
        val page = Robolectric.buildActivity(MomentDetailActivity::class.java, detail).setup().get()
        val list = page.requireViewById<View>(me.daltavia.R.id.moment_detail_list)
        val deadline = System.currentTimeMillis() + 10_000
        while (!texts(list).containsAll(listOf("今天去爬山了", "风景真好")) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("小林", "今天去爬山了", "阿明", "风景真好")))
    }

    @Test
    fun momentPushOpensTheDetailPage() {
        // A push tap is handled for a signed-in member only.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        // handleIntent suspends, so runBlocking waits for it. The dynamic_detail extra carries the
        // moment id.
        runBlocking { PushManager2.handleIntent(app, Intent().putExtra("push_request_id", "r21").putExtra("dynamic_detail", "mo21")) }
        val detail = awaitDetail()
        // Arriving from a push marks the page's dot_page as push_notification.
        assertEquals("push_notification", detail.getStringExtra("dot_page"))
        assertShowsTheMomentAndItsComment(detail)
    }

    @Test
    fun momentLinkOpensTheDetailPage() {
        // The link carries the moment id as the momentId query parameter.
        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/moment_detail_new?momentId=mo21"))
        assertShowsTheMomentAndItsComment(awaitDetail())
    }

    @Test
    fun webPageMomentCallOpensTheDetailPage() {
        // The web manager needs a running host activity to start the page from.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The argument is JSON naming the moment by moment_id.
        WebFunManager(host, null).web_enter_momentPage("""{"moment_id":"mo21"}""")
        assertShowsTheMomentAndItsComment(awaitDetail())
    }

    @Test
    fun topicPageTextTapOpensThatMoment() {
        // A card's topic tag opens the native topic page so.
        val topic = Robolectric.buildActivity(MomentTopicDetailActivity::class.java,
            Intent(app, MomentTopicDetailActivity::class.java).putExtra("arg_tag_id", "t9")).setup().get()
        // Without arg_tag_id=t9, the server's list answer would be empty.
        val list = topic.requireViewById<RecyclerView>(me.daltavia.R.id.moment_detail_list)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until both moment cards are laid out as children of the list.
        while (list.childCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val row = list.getChildAt(1) as ViewGroup
        // The second card tags its video with its own row.
        assertEquals(1, row.findViewById<View>(me.daltavia.R.id.video_view)!!.tag)
        // A finger's tap on the second moment's text opens that moment, once.
        Tap.on(row, row.findViewById(me.daltavia.R.id.text_content)!!)
        // Advances the main looper's clock by 300 ms so that work posted with a delay after the
        // tap also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Drains every started intent and keeps only detail pages. Exactly one, for mo22, proves
        // the tap neither opened the page twice nor opened the first moment.
        assertEquals(listOf("mo22"), generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == MomentDetailActivity::class.java.name }.map { (it.getSerializableExtra("moment") as Moment).moment_id }.toList())
    }
}
