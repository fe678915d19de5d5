/*
 * A moment card's greet / send-message button, bound by the card with the moment the moment page
 * loads (opened by a moment link): in group C of the square_sayhello experiment (loaded as the home
 * screen loads it at start) a poster the reader has no chat with is greeted (POST
 * v3/relations/sayhello) and the chat of the answer opens, the button turning into the send-message
 * button (SayHelloApiEvent), which the card keeps when the page's own answers (the moment and its
 * comments) bind it again; a poster the moment's answer names a conversation with gets the
 * send-message button, which opens that chat
 * (route /message/conversation). In the square list and on a topic's page the chat an answer gives
 * stays with all that poster's moments: bound again, their cards open it; an answer without a chat
 * ("0") leaves the chat a moment names.
 */
package com.daltavia.feature.moment.common.view

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.abtest.AbTestManager
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.activity.MomentDetailActivity
import com.daltavia.business.moment.ui.activity.MomentTopicDetailActivity
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.ui.home.BlindDateMomentActivity
import com.daltavia.ui.message.MessageUI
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
import testsupport.ExperimentsReset
import testsupport.MainPosterReset
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SayHelloButtonTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val greetings = LinkedBlockingQueue<String>()
    /** The moment page's own answers for mo1 (the moment and its comments) come once the test lets them, after its greeting. */
    private val pageAnswersHeld = CountDownLatch(1)
    /** The chat that answers a greeting to poster m21. */
    private var m21Chat = "c51"
    /** The moment page's list: a later answer may bind the card again, with a new button. */
    private lateinit var list: View

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val greeting = if (request.requestUrl!!.encodedPath == "/v3/relations/sayhello") request.body.readUtf8().also { greetings.add(it) } else ""
                // Poster m22's greeting is answered with an error, m21's with m21Chat, any other's with c42.
                if ("member_id=m22" in greeting) return MockResponse().setResponseCode(500)
                // The link's request for mo1 carries no RecomContext header, the page's own does.
                val pageAnswer = request.requestUrl!!.encodedPath == "/v3/moment/mo1" && request.getHeader("RecomContext") != null
                if (pageAnswer || request.requestUrl!!.encodedPath == "/v3/moment/mo1/comment") pageAnswersHeld.await(10, TimeUnit.SECONDS)
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/v3/moment/mo1" -> """{"moment_id":"mo1","content":"爬山","member":{"id":"m7","nickname":"小林"}}"""
                    "/v3/moment/mo2" -> """{"moment_id":"mo2","content":"爬山","member":{"id":"u2","nickname":"阿明","conversation_id":"c7"}}"""
                    "/v3/ab_test/experiments" -> """[{"scene_name":"square_sayhello","g_name":"C","status":3}]"""
                    "/v3/moments/list" -> if (request.requestUrl!!.queryParameter("tag_id") == "tg1") """{"moment_list":[""" +
                        """{"moment_id":"t1","content":"爬山","member":{"id":"m21","nickname":"小周"}},{"moment_id":"t5","content":"看海","member":{"id":"m22","nickname":"阿杰"}},""" +
                        """{"moment_id":"t3","content":"下雨","member":{"id":"m21","nickname":"小周","conversation_id":"c7"}},{"moment_id":"t9","content":"晴天","member":{"id":"m21","nickname":"小周"}}]}"""
                    else """{"moment_list":[{"moment_id":"s1","content":"爬山","member":{"id":"m21","nickname":"小周"}},""" +
                        """{"moment_id":"s2","content":"看海","member":{"id":"m22","nickname":"阿杰"}},{"moment_id":"s3","content":"下雨","member":{"id":"m21","nickname":"小周"}}]}"""
                    "/v3/moments/recommend" -> "[]"
                    "/v3/relations/sayhello" -> if ("member_id=m21" in greeting) """{"conversation_id":"$m21Chat"}""" else """{"conversation_id":"c42"}"""
                    else -> "{}"
                })
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExperimentsReset.reset()
        MainPosterReset.reset() // an earlier test's dropped post must not hold back the greeting's event
    }

    @After
    fun tearDown() {
        pageAnswersHeld.countDown()
        AnswersLanded.await()
        ExperimentsReset.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun started(page: Class<*>): Intent {
        var intent: Intent? = null
        waitFor {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == page.name }
            intent != null
        }
        return intent!!
    }

    /** The moment page as a moment link opens it, once it shows the moment's poster. */
    private fun cardButton(momentId: String, nickname: String): SayHelloButton {
        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/moment_detail_new?momentId=$momentId"))
        val page = Robolectric.buildActivity(MomentDetailActivity::class.java, started(MomentDetailActivity::class.java)).setup().get()
        list = page.requireViewById<View>(R.id.moment_detail_list)
        waitFor { list.findViewById<TextView>(R.id.text_nickname)?.text?.toString() == nickname }
        return list.findViewById<SayHelloButton>(R.id.moment_item_say_hello_bt)!!
    }

    private fun iconColor(button: SayHelloButton) =
        (button.findViewById<ImageView>(R.id.say_hello_bt)!!.drawable as GradientDrawable).color!!.defaultColor

    @Test
    fun greetingAPosterOpensTheAnsweredChat() {
        AbTestManager.getAbTestGroupWhenReady("square_sayhello", null) // as MainPresenter does at start
        waitFor { AbTestManager.loaded }
        val button = cardButton("mo1", "小林")
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(Color.parseColor("#FF9800"), iconColor(button))

        button.performClick()

        val greeting = greetings.poll(10, TimeUnit.SECONDS)!!
        assertTrue(greeting, greeting.contains("member_id=m7") && greeting.contains("say_hello_source=2"))
        assertEquals("c42", started(MessageUI::class.java).getStringExtra("conversation_id"))
        waitFor { iconColor(list.findViewById(R.id.moment_item_say_hello_bt)!!) == Color.parseColor("#2196F3") }
        // The page's own answers, come after the greeting's, bind the card again: it keeps the chat.
        pageAnswersHeld.countDown()
        AnswersLanded.await()
        waitFor { (list as RecyclerView).adapter!!.itemCount == 2 && !list.isLayoutRequested }
        assertEquals(Color.parseColor("#2196F3"), iconColor(list.findViewById(R.id.moment_item_say_hello_bt)!!))
    }

    @Test
    fun sendMessageOpensTheChatTheMomentNames() {
        val button = cardButton("mo2", "阿明")
        assertEquals(Color.parseColor("#2196F3"), iconColor(button))

        button.performClick()

        assertEquals("c7", started(MessageUI::class.java).getStringExtra("conversation_id"))
        assertTrue(greetings.isEmpty())
    }

    @Test
    fun aGreetedPostersCardsBoundAgainOpenTheAnsweredChat() {
        AbTestManager.getAbTestGroupWhenReady("square_sayhello", null) // as MainPresenter does at start
        waitFor { AbTestManager.loaded }
        // The square page, as the home tab's banner opens it full screen.
        val square = Robolectric.buildActivity(BlindDateMomentActivity::class.java).setup().get()
        val feed = square.supportFragmentManager.findFragmentByTag("blind_date_moment")!!.childFragmentManager.fragments
            .filterIsInstance<RecommendMomentFragment>().single()
        val rows = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        fun button(row: Int) = rows.getChildAt(row).findViewById<SayHelloButton>(R.id.moment_item_say_hello_bt)!!
        waitFor { rows.childCount == 3 }

        button(0).performClick()
        assertTrue(greetings.poll(10, TimeUnit.SECONDS)!!.contains("member_id=m21"))
        assertEquals("c51", started(MessageUI::class.java).getStringExtra("conversation_id"))
        AnswersLanded.await()
        feed.refreshPlay() // the list binds its cards again
        waitFor { !rows.isLayoutRequested }

        assertEquals(listOf("#2196F3", "#FF9800", "#2196F3").map(Color::parseColor), (0..2).map { iconColor(button(it)) })
        button(2).performClick()
        assertEquals("c51", started(MessageUI::class.java).getStringExtra("conversation_id"))
        assertTrue(greetings.isEmpty())
        // Another poster is still greeted, and an error answer opens nothing.
        button(1).performClick()
        assertTrue(greetings.poll(10, TimeUnit.SECONDS)!!.contains("member_id=m22"))
        AnswersLanded.await()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == MessageUI::class.java.name })
    }

    @Test
    fun aTopicPagesCardsBoundAgainKeepTheAnsweredChat() {
        AbTestManager.getAbTestGroupWhenReady("square_sayhello", null) // as MainPresenter does at start
        waitFor { AbTestManager.loaded }
        // The topic page, as a card's topic tag opens it.
        val topic = Robolectric.buildActivity(MomentTopicDetailActivity::class.java,
            Intent(app, MomentTopicDetailActivity::class.java).putExtra("arg_tag_id", "tg1")).setup().get()
        val rows = topic.requireViewById<RecyclerView>(R.id.moment_detail_list)
        fun button(row: Int): SayHelloButton { // the list scrolled to the card, as a finger brings it in
            rows.scrollToPosition(row)
            waitFor { !rows.isLayoutRequested }
            return rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.moment_item_say_hello_bt)!!
        }
        // A recycled button takes a tap a while after its last; the page's list answer binds the cards again.
        fun tap(row: Int) = button(row).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.performClick()
        fun boundAgain() { rows.adapter!!.notifyDataSetChanged(); waitFor { !rows.isLayoutRequested } }
        val (send, hello) = listOf("#2196F3", "#FF9800").map(Color::parseColor)
        waitFor { rows.adapter!!.itemCount == 4 }

        // m21's greeting on t9 answered without a chat: t3 still opens c7.
        m21Chat = "0"
        tap(3)
        assertTrue(greetings.poll(10, TimeUnit.SECONDS)!!.contains("member_id=m21"))
        AnswersLanded.await()
        boundAgain()
        assertEquals(listOf(hello, hello, send, hello), (0..3).map { iconColor(button(it)) })
        tap(2)
        assertEquals("c7", started(MessageUI::class.java).getStringExtra("conversation_id"))

        // Answered c51 on t1: bound again, all m21's cards open it with no new greeting.
        m21Chat = "c51"
        tap(0)
        assertTrue(greetings.poll(10, TimeUnit.SECONDS)!!.contains("member_id=m21"))
        assertEquals("c51", started(MessageUI::class.java).getStringExtra("conversation_id"))
        AnswersLanded.await()
        boundAgain()
        assertEquals(listOf(send, hello, send, send), (0..3).map { iconColor(button(it)) })
        tap(3)
        assertEquals("c51", started(MessageUI::class.java).getStringExtra("conversation_id"))
        assertTrue(greetings.isEmpty())
        tap(1) // another poster is still greeted
        assertTrue(greetings.poll(10, TimeUnit.SECONDS)!!.contains("member_id=m22"))
    }
}
