/*
 * Section 3 (nearby users card): the home banner's nearby entry opens NearbyCardUI in a container;
 * the grid fills from the server's nearby members, and "换一批" asks again, an empty answer leaving
 * one empty cell across the row.
 */
package com.daltavia.ui.message.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.container.ContainerLauncher
import app.container.ContainerOptions
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.container.activity.ContainerActivity
import com.daltavia.ui.container.activity.StandardContainerActivity
import com.daltavia.ui.message.adapter.nearby.EmptyItemBean
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NearbyCardUITest {
    /**
     * Mock server for the nearby requests; setUp points the app's base URL at it.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Polls done for up to 10 s, idling the main looper and sleeping 20 ms. It returns quietly on
     * timeout, and the assertions after it report the failure.
     */
    private fun awaitItems(card: NearbyCardUI, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun gridFillsAndExchangeReloads() {
        // Answers are served in the order they were queued: two members for the first request,
        // then an empty list for the exchange.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"online":1,"label":"1.2km"},{"live_status":1,"label":"直播中"}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[]}"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // is_from_live false goes in the arguments the container passes to the card.
        ContainerLauncher.startFragment(host, NearbyCardUI::class.java, Bundle().apply { putBoolean("is_from_live", false) }, ContainerOptions())
        // setup() drives the container through the whole lifecycle before the card is read.
        val activity: ContainerActivity = Robolectric.buildActivity(StandardContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val card = activity.fragment as NearbyCardUI

        // Waits for the two members from the first answer.
        awaitItems(card) { card.mAdapter.items.size == 2 }
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.startsWith("/v3/members/nearby_new"))
        assertEquals(2, card.mAdapter.items.size)

        // The exchange tap makes the second request, which gets the empty answer.
        activity.findViewById<android.view.View>(R.id.tv_exchange)!!.performClick()
        // Waits until an EmptyItemBean is first in the list.
        awaitItems(card) { card.mAdapter.items.firstOrNull() is EmptyItemBean }
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.startsWith("/v3/members/nearby_new"))
        // An empty answer leaves the grid with that one placeholder item.
        assertEquals(1, card.mAdapter.items.size)
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager as GridLayoutManager
        // The placeholder's span size equals the grid's span count, so it fills the whole row.
        assertEquals(grid.spanCount, grid.spanSizeLookup.getSpanSize(0))
    }
}
