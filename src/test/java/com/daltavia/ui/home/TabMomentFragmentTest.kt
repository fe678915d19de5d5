/*
 * Moment tab: the vest tab list opens it by its route; on resume it asks for the friends' latest
 * moment and shows the friend entry with its red dot when that moment is newer than the one seen;
 * tapping it clears the dot and opens the friends' moments page (/moment/friend_moment). Its
 * recommend page (/moment/recommendClass) lists the recommended moments the server sends.
 */
package com.daltavia.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.activity.MomentFriendActivity
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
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
import org.robolectric.android.controller.ActivityController
import testsupport.AnswersLanded
import router.Router
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TabMomentFragmentTest {
    private val server = MockWebServer()
    private var host: ActivityController<AppCompatActivity>? = null
    @Volatile private var answersHeld: CountDownLatch? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                answersHeld?.await(10, TimeUnit.SECONDS)
                return MockResponse().setBody(when {
                    request.path!!.startsWith("/v3/moments/friend_latest") -> """{"latest_id":120}"""
                    request.path!!.startsWith("/v3/moments/list?category=recommend") -> """{"moment_list":[{"moment_id":"r1","content":"Recommended"}]}"""
                    request.path!!.startsWith("/v3/moments/recommend") -> "[]"
                    else -> "{}"
                })
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        ExtCurrentMember.save(null, CurrentMember())
    }

    @After
    fun tearDown() {
        AnswersLanded.await()
        host?.pause()?.stop()?.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun openTab(inWindow: Boolean = false): Fragment {
        val tab = Router.getFragment("/homa_page/tab/moment") as Fragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().also { host = it }
        if (inWindow) controller.visible()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    @Test
    fun newFriendMomentShowsEntryWithRedDot() {
        // Not attached to a window: Retrofit answers on its own thread off a device (no Android main executor).
        val tab = openTab()
        val activity = host!!.get()

        assertEquals("/v3/moments/friend_latest", server.takeRequest(10, TimeUnit.SECONDS)?.path)
        val entry = tab.requireView().findViewById<View>(R.id.tab_moment_friend_entry)!!
        val dot = tab.requireView().findViewById<View>(R.id.tab_moment_friend_red_dot)!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((dot.visibility != View.VISIBLE || !AnswersLanded.idle()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, entry.visibility)
        assertEquals(View.VISIBLE, dot.visibility)

        entry.performClick()
        assertEquals(View.GONE, dot.visibility)
        assertEquals(MomentFriendActivity::class.java.name, shadowOf(activity.application).nextStartedActivity?.component?.className)
    }

    @Test
    fun recommendPageListsTheServersMoments() {
        // The pager makes its pages in a window; the answers wait until the tab has left it (off a
        // device Retrofit answers on OkHttp's thread).
        answersHeld = CountDownLatch(1)
        val tab = openTab(inWindow = true)
        shadowOf(Looper.getMainLooper()).idle()
        val feed = tab.childFragmentManager.fragments.filterIsInstance<RecommendMomentFragment>().single()
        (tab.requireView().parent as ViewGroup).removeView(tab.requireView())
        answersHeld!!.countDown()

        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 || !AnswersLanded.idle()) {
            if (System.currentTimeMillis() > deadline) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A layout pass as the window gives it: the list makes its rows.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        tab.requireView().measure(spec, spec)
        tab.requireView().layout(0, 0, 1000, 1000)
        assertEquals(listOf("Recommended"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_content)!!.text.toString() })
    }
}
