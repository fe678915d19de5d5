/*
 * The home tab takes its guide banner from the route of its flavor config
 * (/homa_page/tab/home_banner_vest, as AppRouterModule lists it); the banner lays out its entry
 * icons (fewer while the app is under review) and reports taps to its listener.
 */
package com.brirafen.vest.tab.banner

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import guide.TopGuideListener
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router

@RunWith(RobolectricTestRunner::class)
class VestHomeGuideBannerFragmentTest {

    /**
     * Records listener callbacks in order, so a test can check which icon maps to which callback.
     */
    private val taps = mutableListOf<String>()

    private val listener = object : TopGuideListener {
        override fun onLiveVideoClick() { taps += "video" }
        override fun onLivePartyClick() { taps += "party" }
        override fun onSecondIconClick() { taps += "second" }
        override fun onThirdIconClick() { taps += "third" }
        override fun onFourthIconClick() { taps += "fourth" }
        override fun onFifthIconClick() { taps += "fifth" }
        override fun onVipClick() { taps += "vip" }
    }

    /**
     * Each call builds a new banner fragment through the router and a new activity to host it.
     */
    private fun showBanner(inReview: Boolean): LinearLayout {
        val banner = Router.getFragment("/homa_page/tab/home_banner_vest") as Fragment
        // Arguments are set before the fragment is attached; is_vest_check carries the review
        // state.
        banner.arguments = Bundle().apply { putBoolean("is_vest_check", inReview) }
        (banner as guide.VestTabHomeGuideBannerFragment).setListener(listener)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its view exists by the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, banner).commitNow()
        return banner.requireView().findViewById(R.id.layout_top_icon)!!
    }

    @Test
    fun iconsFollowReviewStateAndReportTaps() {
        val row = showBanner(inReview = false)
        // Outside review the icon row has six children. Tapping the first reports video and
        // tapping the sixth reports vip.
        assertEquals(6, row.childCount)
        row.getChildAt(0).performClick()
        row.getChildAt(5).performClick()
        assertEquals(listOf("video", "vip"), taps)

        // Under review the row has three children. taps is not checked for this second banner.
        assertEquals(3, showBanner(inReview = true).childCount)
    }
}
