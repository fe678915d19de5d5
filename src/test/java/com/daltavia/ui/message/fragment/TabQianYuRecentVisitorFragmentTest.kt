/*
 * The visitor tab (/homa_page/tab/visitor) shows the visitors the server reports (GET
 * v3/chats/recent_visitor) as cards; a VIP member's tap on a card opens the match dialog with the
 * visitor.
 */
package com.daltavia.ui.message.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import router.Router
import testsupport.AnswersLanded
import testsupport.SignedInApp

/**
 * Both tests build the tab through showVisitorTab against one mock server. tearDown only undoes
 * the sign-in, the network config and the client state, and stops the server.
 */
@RunWith(RobolectricTestRunner::class)
class TabQianYuRecentVisitorFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Saving an empty CurrentMember replaces the VIP member signed in by showVisitorTab.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** The visitor tab of a VIP member, with the server's one visitor shown as a card. */
    private fun showVisitorTab(): Pair<Fragment, ActivityController<AppCompatActivity>> {
        // Only page 1 holds a visitor, with a recent_count of 2. Every other path, later pages
        // included, gets an empty array.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/chats/recent_visitor?page=1") {
                    MockResponse().setBody("""[{"member":{"id":"m2","nickname":"Lan","age":24},"recent_count":2}]""")
                } else MockResponse().setBody("[]")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // The member is VIP before the tab is built, so the first test can expect the unlock
        // layout and the card lock to be gone.
        SignedInApp.start(app) { vip = true }

        // The tab is looked up by its route path. The cast fails if the route yields something
        // that is not a Fragment.
        val tab = Router.getFragment("/homa_page/tab/visitor") as Fragment
        // Kept off a window: the visitors land on OkHttp's thread.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()
        // commitNow adds the tab synchronously, so its view exists for requireView on the next
        // line.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Polls for 10 s of wall time, draining the main looper and sleeping 20 ms each round. It
        // stops once the adapter holds exactly one item and AnswersLanded.idle() is true. On
        // timeout the loop just ends and the assertion below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !(grid.adapter?.itemCount == 1 && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, grid.adapter?.itemCount)
        // The controller is returned too, so each test can destroy the activity itself.
        return tab to controller
    }

    /**
     * Measures and lays out the list at 1080 by 1920 exactly, because off a window it binds no
     * children. The first child is then the card of the one visitor.
     */
    private fun firstCard(tab: Fragment): View {
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        return grid.getChildAt(0)
    }

    @Test
    fun visitorsShowAsCardsAndATapOpensTheMatch() {
        val (tab, controller) = showVisitorTab()
        // For a VIP member the unlock layout stays hidden.
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.layout_unlock)!!.visibility)
        val card = firstCard(tab)
        assertEquals("Lan", card.findViewById<TextView>(R.id.visitor_card_nickname)!!.text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.visitor_card_lock)!!.visibility)

        // The tap commits the match dialog. idle lets that transaction run before the lookup by
        // tag.
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val match = tab.childFragmentManager.findFragmentByTag("RecentVisitorMatchUI")
        assertTrue(match is RecentVisitorMatchUI)
        // The intro must begin with the visitor's nickname.
        assertTrue(match!!.requireView().findViewById<TextView>(R.id.tv_intro)!!.text.startsWith("Lan"))
        controller.pause().stop().destroy()
    }

    /** A pager drops the tab's view and builds it again while the tab stays: a tap still opens the match. */
    @Test
    fun aTabWhoseViewIsRebuiltStillOpensTheMatch() {
        // Detach then attach destroys and recreates the tab's view while the fragment instance
        // stays. firstCard then reads the rebuilt list, and the tap must still reach this tab's
        // child fragment manager.
        val (tab, controller) = showVisitorTab()
        val manager = controller.get().supportFragmentManager
        manager.beginTransaction().detach(tab).commitNow()
        manager.beginTransaction().attach(tab).commitNow()

        firstCard(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tab.childFragmentManager.findFragmentByTag("RecentVisitorMatchUI") is RecentVisitorMatchUI)
        controller.pause().stop().destroy()
    }
}
