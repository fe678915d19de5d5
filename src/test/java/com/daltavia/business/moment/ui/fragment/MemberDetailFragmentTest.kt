/*
 * A member's moment tab, given the arguments the member detail page hands it: it asks the server
 * for the member's own moments from the start, shows each as a card and tags them with the
 * page's recommendation ids; a blocked member with no moments gets the blocked page. As the own
 * moments page (/moment/member_moment) it opens from the me tab's moments row, the moment_me link and
 * the web page's web_openMymoment, and a tap on a moment's text opens that moment.
 * Scrolled, its rows show each poster's own medal and frame, none another's.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.activity.MomentDetailActivity
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.container.activity.StandardContainerActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.manager.WebFunManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import scheme.SchemeHandler
import testsupport.AnswersLanded
import testsupport.SignedInApp
import testsupport.Tap
import java.time.Duration
import webview2.H5Urls
import java.util.concurrent.TimeUnit

/**
 * Each test brings its own server answers, queued or dispatched by path.
 */
@RunWith(RobolectricTestRunner::class)
class MemberDetailFragmentTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        AnswersLanded.await()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Builds the fragment with the arguments the member detail page gives for member 42, with the
     * block flag chosen by the caller. commitNow makes the view exist by the time this returns.
     */
    private fun open(block: Boolean): MemberDetailFragment {
        val fragment = MemberDetailFragment()
        fragment.arguments = Bundle().apply {
            putString("target_id", "42")
            putBoolean("create_momentbtn_visible", false)
            putString("come_from_page", "member_detail")
            putBoolean("block", block)
            putString("recomid", "r7")
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Returns quietly when the deadline passes; the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @Test
    fun showsTheMembersOwnMoments() {
        // One page holding a single moment.
        server.enqueue(MockResponse().setBody("""{"moment_list":[{"moment_id":"m1","content":"my first"}]}"""))
        val fragment = open(block = false)

        // The query is compared in full, so the order of its parameters is part of what is
        // checked.
        assertEquals("/v3/moments/list?category=self&member_id=42&moment_id=0", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        val list = fragment.requireView().findViewById<RecyclerView>(me.daltavia.R.id.recyclerView)!!
        idleUntil { list.childCount > 0 }
        assertEquals("my first", list.getChildAt(0).findViewById<TextView>(me.daltavia.R.id.text_content)!!.text.toString())
        // The recomid argument r7 is copied onto the loaded moment.
        assertEquals("r7", fragment.momentList2[0].recomId)
    }

    @Test
    fun aScrolledOwnListShowsEachPostersOwnMedalAndFrame() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // The dispatcher below expects member_id=u1, the member this sign-in sets up.
        SignedInApp.start(app)
        // k0's poster 小红 wears a brand with a frame (decorate) and a medal; 用户1 to 用户11 wear none.
        val brand = ""","brand":{"decorate":"${server.url("/frame.png")}","medal_suit":"${server.url("/medal.png")}"}"""
        // Twelve moments, k0 to k11, with only k0's poster given the brand.
        val moments = (0..11).joinToString(",") {
            """{"moment_id":"k$it","content":"text $it","member":{"id":"p$it","nickname":"${if (it == 0) "小红" else "用户$it"}"${if (it == 0) brand else ""}}}"""
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/moments/list?category=self&member_id=u1&moment_id=0")) """{"moment_list":[$moments]}""" else "{}"
            )
        }
        // The link comes while the app shows a page.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/moment_me"))
        var opened: Intent? = null
        // Polls until a started intent for the container activity shows up; the own moments page
        // is hosted there.
        idleUntil { opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == StandardContainerActivity::class.java.name }; opened != null }
        val fragment = Robolectric.buildActivity(StandardContainerActivity::class.java, opened).setup().get().fragment as MemberDetailFragment
        val list = fragment.requireView().findViewById<RecyclerView>(me.daltavia.R.id.recyclerView)!!
        idleUntil { list.childCount > 0 }
        // Keeps only children that have a text_content view, so rows of other kinds are skipped.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(me.daltavia.R.id.text_content) != null }
        fun View.text() = findViewById<TextView>(me.daltavia.R.id.text_content)!!.text.toString()
        // The visibility of the frame image and of the medal image, in that order.
        fun View.wreath() = listOf(me.daltavia.R.id.img_role, me.daltavia.R.id.img_medal_suit).map { findViewById<View>(it)!!.visibility }
        // Only k0's card shows both images.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), rows().single { it.text() == "text 0" }.wreath())

        // Scrolled down a little at a time, the cards are bound to the later moments, k11 last: none shows 小红's.
        repeat(60) {
            // Sixty steps of 100 px scroll 6000 px in all. After each step, every bound card other
            // than k0's must hide both images, so a recycled view must not keep k0's frame or
            // medal. The failure message names the card's text.
            list.scrollBy(0, 100)
            rows().filter { it.text() != "text 0" }.forEach { assertEquals(it.text(), listOf(View.GONE, View.GONE), it.wreath()) }
        }
        // The last moment is reached and bound to exactly one card.
        assertEquals(1, rows().count { it.text() == "text 11" })
    }

    @Test
    fun aBlockedMemberWithoutMomentsGetsTheBlockedPage() {
        // An empty list; together with block=true this should lead to the blocked placeholder.
        server.enqueue(MockResponse().setBody("""{"moment_list":[]}"""))
        val fragment = open(block = true)
        // Waits for the list request before polling the placeholder.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        // The title appears only after the empty answer is handled, hence the polling.
        idleUntil { fragment.emptyDataView?.placeholderTitle?.toString() == "账号已被封禁" }
        assertEquals("因违反相关规定，该账号已被封禁", fragment.emptyDataView?.placeholderDescription.toString())
    }

    @Test
    fun theOwnMomentsPageOpensFromTheMeTabTheLinkAndTheWebPage() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        SignedInApp.start(app)
        // Any own-list request for u1 gets the single moment m1, however many times the page is
        // opened.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/moments/list?category=self&member_id=u1")) """{"moment_list":[{"moment_id":"m1","content":"my first"}]}""" else "{}"
            )
        }
        // Captures the container intent, builds that activity, waits for the list and checks its
        // first row. It returns the list so the caller can tap it.
        fun assertOwnMomentsShown(): RecyclerView {
            var opened: Intent? = null
            idleUntil { opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == StandardContainerActivity::class.java.name }; opened != null }
            val fragment = Robolectric.buildActivity(StandardContainerActivity::class.java, opened).setup().get().fragment as MemberDetailFragment
            val list = fragment.requireView().findViewById<RecyclerView>(me.daltavia.R.id.recyclerView)!!
            idleUntil { list.childCount > 0 }
            assertEquals("my first", list.getChildAt(0).findViewById<TextView>(me.daltavia.R.id.text_content)!!.text.toString())
            return list
        }

        // Gets the me tab by its router path and hosts it in a bare activity, so that its moments
        // row can be clicked.
        val meTab = Router.getFragment("/homa_page/tab/me_vest_same_city_friends") as androidx.fragment.app.Fragment
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, meTab).commitNow()
        // The moments row on the me tab, the first of the three ways in.
        meTab.requireView().findViewById<View>(me.daltavia.R.id.layout_life_mark)!!.performClick()
        assertOwnMomentsShown()

        // The second way in is the moment_me link.
        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/moment_me"))
        val row = assertOwnMomentsShown().getChildAt(0) as ViewGroup
        // A finger's tap on a moment's text opens that moment, once.
        Tap.on(row, row.findViewById(me.daltavia.R.id.text_content)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Exactly one detail page, for m1.
        assertEquals(listOf("m1"), generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == MomentDetailActivity::class.java.name }.map { (it.getSerializableExtra("moment") as Moment).moment_id }.toList())

        // A web page loaded at the /moments address under the H5 base URL. The manager registered
        // as its "Mi" JavaScript interface provides the third way in.
        val web = Robolectric.buildActivity(DetailWebViewActivity::class.java, Intent().putExtra("url", H5Urls.getBaseUrl("/moments"))).setup().get()
        (shadowOf(web.webView).getJavascriptInterface("Mi") as WebFunManager).web_openMymoment("{}")
        assertOwnMomentsShown()
    }
}
