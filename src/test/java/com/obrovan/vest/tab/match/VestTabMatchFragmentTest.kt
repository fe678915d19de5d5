package com.obrovan.vest.tab.match

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.daltavia.home_api.HomeCardFragment
import com.daltavia.home_common.bean.CardMember
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// A19: the vest "match" home tab shows one "附近匹配" page and hands a card's room tap on to the
// listener MainActivity sets, with the tab title as the source.
@RunWith(RobolectricTestRunner::class)
class VestTabMatchFragmentTest {

    @Test
    fun cardRoomTapReachesListenerWithTabTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = VestTabMatchFragment()
        var tapped: Pair<CardMember, String>? = null
        tab.setListener { member, source -> tapped = member to source }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()

        val pages = tab.requireView().findViewById<ViewPager>(R.id.match_tab_vp)!!.adapter!!
        assertEquals(1, pages.count)
        assertEquals("附近匹配", pages.getPageTitle(0).toString())

        val cards = tab.childFragmentManager.findFragmentByTag("HomeCardFragment") as HomeCardFragment
        val member = CardMember().apply { id = "m9" }
        cards.jumpRoomWithStatus(member)

        assertSame(member, tapped!!.first)
        assertEquals("附近匹配", tapped!!.second)
    }
}
