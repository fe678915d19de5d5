/*
 * The guest home's moment tab: it adds the guest moment list, which asks the server for the first
 * page of guest moments (preferred sex 2 by default) and shows each moment as a covered card, whose
 * every tap only tracks the guest's tap; a pull on a list that already holds moments asks nothing
 * more (the guest is sent to register instead).
 */
package com.daltavia.feature.moment.guest

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.core.uikit.view.UiKitRefreshLayout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.Tap
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GuestTabMomentFragmentTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun showsTheFirstPageOfGuestMoments() {
        server.enqueue(MockResponse().setBody("""{"moment_list":[{"moment_id":"m1","content":"hello guest","member":{"id":"p9","conversation_id":"c77"}}]}"""))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, GuestTabMomentFragment()).commitNow()

        val path = server.takeRequest(10, TimeUnit.SECONDS)!!.path!!
        assertEquals("/v3/moments/guest_list?category=subject&sex=2&page=1", path)
        val list = activity.findViewById<RecyclerView>(me.daltavia.R.id.moment_guest_list)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val row = list.getChildAt(0) as ViewGroup
        assertEquals("hello guest", row.findViewById<TextView>(me.daltavia.R.id.text_content)!!.text.toString())

        // The card is covered: a tap on its greet button, its text or a blank part only tracks the guest's tap.
        ShadowLog.clear()
        Tap.on(row, row.findViewById(me.daltavia.R.id.moment_item_say_hello_bt)!!)
        Tap.on(row, row.findViewById(me.daltavia.R.id.text_content)!!)
        Tap.at(row, row.width - 1f, row.height - 1f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(3, ShadowLog.getLogsForTag("ActionTracker").count { it.msg.startsWith("/guest/overlay_click") })
        assertNull(shadowOf(activity.application).nextStartedActivity)

        activity.findViewById<UiKitRefreshLayout>(me.daltavia.R.id.moment_guest_refresh)!!.autoRefresh()
        assertEquals(1, server.requestCount)
    }
}
