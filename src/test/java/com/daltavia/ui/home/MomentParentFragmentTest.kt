/*
 * The home tab's square page (广场): opened from the launcher, the home tab's square page shows the
 * recommended moments the server sends (GET v3/moments/list, category recommend), each as a card with
 * its poster, pictures and greet button; in group C of square_sayhello (loaded at start) the button
 * greets the poster (POST v3/relations/sayhello) and opens the answered chat, a tap on the card
 * or on its text opens the moment's page, and a tap on an @mention in the text opens only the
 * mentioned member's page.
 */
package com.daltavia.ui.home

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.activity.MomentDetailActivity
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.business.moment.view.MomentDetailCardView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.ui.message.MessageUI
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.member_detail.MemberDetailActivity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AnswersLanded
import testsupport.ExperimentsReset
import testsupport.SignedInApp
import testsupport.Tap
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MomentParentFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private var home: ActivityController<MainActivity>? = null
    private val greetings = LinkedBlockingQueue<String>()

    @Before
    fun setUp() = ExperimentsReset.reset()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        home?.pause()?.stop()?.destroy()
        ExperimentsReset.reset()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    private fun started(page: Class<*>): Intent? {
        var intent: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (intent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == page.name }
            Thread.sleep(20)
        }
        return intent
    }

    @Test
    fun squareTabListsTheRecommendedMoments() {
        // The answers wait until the square page has left the window (released below).
        val offWindow = CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                offWindow.await(10, TimeUnit.SECONDS)
                return MockResponse().setBody(when {
                    request.path!!.startsWith("/v3/moments/list?category=recommend") ->
                        """{"moment_list":[{"moment_id":"a1","content":"Hello","members":[{"id":"m9","nickname":"阿青"}],"member":{"id":"m7","nickname":"小林"},"moment_images":[{"url":"${server.url("/p1.jpg")}","width":300,"height":200}]}]}"""
                    request.path!!.startsWith("/v3/moments/recommend") -> "[]"
                    request.path!!.startsWith("/v3/ab_test/experiments") -> """[{"scene_name":"square_sayhello","g_name":"C","status":3}]"""
                    request.path!!.startsWith("/v3/relations/sayhello") -> { greetings.add(request.body.readUtf8()); """{"conversation_id":"c42"}""" }
                    else -> "{}"
                })
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { home = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentByTag("home") as TabHomeFragment
        val square = tab.childFragmentManager.fragments.filterIsInstance<MomentParentFragment>().single()
        // The member swipes to the square tab, the first one: the page then shows its lists.
        tab.requireView().findViewById<ViewPager>(R.id.home_view_pager)!!.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        // Off a device Retrofit answers on OkHttp's thread: the page leaves the window before the answers.
        val pager = square.requireView().parent as ViewGroup
        pager.removeView(square.requireView())
        offWindow.countDown()

        var feed: RecommendMomentFragment? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            feed = square.childFragmentManager.fragments.filterIsInstance<RecommendMomentFragment>().firstOrNull()
            if (feed?.page?.dataList.orEmpty().any { it is Moment } && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("a1"), feed?.page?.dataList?.filterIsInstance<Moment>()?.map { it.moment_id })

        // A layout pass as the window gives it: the list makes its cards.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        square.requireView().measure(spec, spec)
        square.requireView().layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
        val card = feed!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0) as MomentDetailCardView
        assertEquals("小林", card.findViewById<TextView>(R.id.text_nickname)!!.text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.multi_image_layout)!!.visibility)
        val greet = card.findViewById<View>(R.id.moment_item_say_hello_bt)!!
        assertEquals(View.VISIBLE, greet.visibility)

        greet.performClick()
        val greeting = greetings.poll(10, TimeUnit.SECONDS)!!
        assertTrue(greeting, greeting.contains("member_id=m7"))
        assertEquals("c42", started(MessageUI::class.java)?.getStringExtra("conversation_id"))

        card.performClick()
        assertEquals("a1", (started(MomentDetailActivity::class.java)?.getSerializableExtra("moment") as Moment).moment_id)

        // Back in the window, a finger's tap on the text opens the moment too, once.
        pager.addView(square.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        val row = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0) as ViewGroup
        Tap.on(row, row.findViewById(R.id.text_content)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("a1"), generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == MomentDetailActivity::class.java.name }.map { (it.getSerializableExtra("moment") as Moment).moment_id }.toList())

        // The text starts with the mention "@阿青 ": a tap on it opens that member's page, and not the moment.
        val text = row.findViewById<TextView>(R.id.text_content)!!
        val spot = Rect().also { text.getDrawingRect(it); row.offsetDescendantRectToMyCoords(text, it) }
        val layout = text.layout
        Tap.at(row, spot.left + text.totalPaddingLeft + (layout.getPrimaryHorizontal(1) + layout.getPrimaryHorizontal(2)) / 2,
            spot.top + text.totalPaddingTop + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(MemberDetailActivity::class.java.name to "m9"),
            generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className to it.getStringExtra("target_id") }.toList())
    }
}
