/*
 * A QianYu find-love page with two categories: a tab tapped while the first category's rooms are
 * still on their way shows the tapped category's rooms alone, whenever the first answer lands.
 */
package com.galtenix.live.findlove

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.home.bean.FindTabBean
import findtab.FindTabCache
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class QianYuVestFindLoveFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        FindTabCache.setTabs(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun aLateAnswerForTheCategoryLeftAddsNoRooms() {
        val allHeld = CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("category=all") ->
                    MockResponse().setBody("""[{"room_id":"a1"},{"room_id":"a2"},{"room_id":"a3"}]""").also { allHeld.await(10, TimeUnit.SECONDS) }
                request.path!!.contains("category=nearby") -> MockResponse().setBody("""[{"room_id":"n1"}]""")
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        FindTabCache.setTabs(listOf(FindTabBean().apply { category = "all"; name = "全部" }, FindTabBean().apply { category = "nearby"; name = "附近" }))
        val page = QianYuVestFindLoveFragment().apply {
            arguments = Bundle().apply { putStringArrayList("tab_list", arrayListOf("all", "nearby")) }
        }
        // Not attached to a window: Retrofit answers on its own thread off a device.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Shown as the live tab's pager shows its current page.
        page.setUserVisibleHint(true)
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = page.requireView().findViewById<RecyclerView>(R.id.AI)!!
        tabs.measure(0, 0)
        tabs.layout(0, 0, 1080, 120)
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val rooms = page.requireView().findViewById<RecyclerView>(R.id.XD)!!
        val until = System.currentTimeMillis() + 10_000
        while (rooms.adapter!!.itemCount < 2 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        allHeld.countDown()
        AnswersLanded.await()
        // The nearby room alone: its row and the list's extra row.
        assertEquals(2, rooms.adapter!!.itemCount)
    }
}
