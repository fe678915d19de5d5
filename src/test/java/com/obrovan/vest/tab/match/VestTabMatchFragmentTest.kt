/*
 * Runs VestTabMatchFragment in a plain FragmentActivity against a MockWebServer that serves card
 * lists and member info and returns an empty object for everything else. Every method and path is
 * recorded in requests. AnswersLanded.await() runs after each step that fires network calls, so
 * the answers have reached the views before the checks. The first test reads the top card, taps
 * its avatar, then fakes a right swipe with raw touch events and checks for the like request and
 * the new top card. The second test recreates the activity and checks that a listener set after
 * the restore still receives the tap.
 */
package com.obrovan.vest.tab.match

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.home_api.HomeCardFragment
import com.daltavia.home_common.bean.CardMember
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AnswersLanded

// The vest "match" home tab shows one "附近匹配" page over the home swipe cards
// (HomeCardFragment / SwipeCardsPresenter): the cards come from the card list, a live member's
// avatar hands the room tap on to the listener MainActivity sets (with the tab title as the
// source), and a card swiped to the right is liked and the next member comes on top.
@RunWith(RobolectricTestRunner::class)
class VestTabMatchFragmentTest {
    private val server = MockWebServer()
    /**
     * Written from the server's dispatcher threads and read on the test thread, hence the
     * copy-on-write list.
     */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun cardsLoadOpenTheRoomOfALiveMemberAndLikeOnARightSwipe() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                requests.add("${request.method} $path")
                return when {
                    // Page 1 returns two members, m1 live and m2 not; later pages return an empty
                    // list.
                    path.startsWith("/v3/home/card_members?") && path.contains("page=1") -> MockResponse().setBody(
                        """[{"id":"m1","nickname":"Lan","age":24,"live_status":{"is_live":true,"scene_type":"SyriVel","scene_id":"r1"}},
                           {"id":"m2","nickname":"Mei","age":26}]"""
                    )
                    path.startsWith("/v3/home/card_members?") -> MockResponse().setBody("[]")
                    // Member info is chosen by target_id, so m1 gets the fuller profile.
                    path.startsWith("/v3/members/info") && path.contains("target_id=m1") ->
                        MockResponse().setBody("""{"id":"m1","nickname":"Lan","height":165,"detail":{"profession":"设计师"}}""")
                    path.startsWith("/v3/members/info") -> MockResponse().setBody("""{"id":"m2","nickname":"Mei"}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Drops services built against an earlier server, so they are built again for this base
        // url.
        NetworkManager.resetData()

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val tab = VestTabMatchFragment()
            var tapped: Pair<CardMember, String>? = null
            // The listener is set before the tab is added, as its host would do.
            tab.setListener { member, source -> tapped = member to source }
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            AnswersLanded.await()

            val pages = tab.requireView().findViewById<ViewPager>(R.id.match_tab_vp)!!.adapter!!
            assertEquals(1, pages.count)
            assertEquals("附近匹配", pages.getPageTitle(0).toString())

            val cards = tab.childFragmentManager.findFragmentByTag("HomeCardFragment") as HomeCardFragment
            val stack = cards.swipeCardsView!!
            // A lambda so that each call reads the current last child, which is the top card and
            // changes after the swipe.
            val top = { stack.getChildAt(stack.childCount - 1) }
            assertEquals("Lan", top().findViewById<TextView>(R.id.nickname_tv)!!.text.toString())

            top().findViewById<android.view.View>(R.id.card_info_avatar)!!.performClick()
            assertEquals("m1", tapped!!.first.id)
            assertEquals("附近匹配", tapped!!.second)

            // Lets the layout finish, so that the stack's width and height used below are real.
            ShadowLooper.idleMainLooper()
            val y = stack.height / 2f
            val time = SystemClock.uptimeMillis()
            // Touches down at x=10, moves to 60, then moves and lifts at width minus 10, all at
            // mid height: a drag across nearly the full width to the right.
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f,
                    MotionEvent.ACTION_MOVE to stack.width - 10f, MotionEvent.ACTION_UP to stack.width - 10f)) {
                val event = MotionEvent.obtain(time, time, action, x, y, 0)
                stack.dispatchTouchEvent(event)
                event.recycle()
            }
            AnswersLanded.await()

            // The recorded requests serve as the failure message.
            assertTrue(requests.toString(), requests.any { it.startsWith("POST /v3/home/card_members/m1/like") })
            // After the like, m2 ("Mei") must be the top card.
            assertEquals("Mei", top().findViewById<TextView>(R.id.nickname_tv)!!.text.toString())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aRecreatedTabStillHandsTheRoomTapToItsListener() {
        // Only m1 is served, so the restored stack's top card is that live member.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/home/card_members?") && request.path!!.contains("page=1"))
                    """[{"id":"m1","nickname":"Lan","live_status":{"is_live":true,"scene_type":"SyriVel","scene_id":"r1"}}]"""
                else "{}"
            )
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            // The "match" tag is how the restored tab is found again after recreate.
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, VestTabMatchFragment(), "match").commitNow()
            AnswersLanded.await()
            // A rotation: the tab and its card page are restored by the framework, and MainActivity sets the listener again.
            controller.recreate()
            AnswersLanded.await()
            val tab = controller.get().supportFragmentManager.findFragmentByTag("match") as VestTabMatchFragment
            var tapped: CardMember? = null
            tab.setListener { member, _ -> tapped = member }

            // The restored card page is found under the same child tag as in the first test.
            val stack = (tab.childFragmentManager.findFragmentByTag("HomeCardFragment") as HomeCardFragment).swipeCardsView!!
            stack.getChildAt(stack.childCount - 1).findViewById<android.view.View>(R.id.card_info_avatar)!!.performClick()
            assertEquals("m1", tapped?.id)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
