/*
 * Guest mode (MainActivity's privacy refusal, the guide's guest entry): the guest home holds five
 * pages behind its tab bar, starts on the first, and a tab tap shows that tab's page.
 */
package com.daltavia.ui.guest

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.guest.view.HomeTabLayout
import me.daltavia.R
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuestHomeActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun tabTapShowsItsPage() {
        val home = Robolectric.buildActivity(GuestHomeActivity::class.java).setup().get()
        val tabs = home.findViewById<HomeTabLayout>(R.id.tab_layout)!!
        val pager = home.findViewById<ViewPager2>(R.id.fragment_pager)!!
        assertEquals(5, tabs.tabCount)
        assertEquals(5, pager.adapter?.itemCount)
        assertEquals(0, pager.currentItem)

        tabs.getTabAt(4)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, pager.currentItem)
    }
}
