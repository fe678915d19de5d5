/*
 * The live-room banner pager makes a web page for a banner with container_url; the page
 * embeds the routed web fragment (/webview/fragment) loading that address, and a tap on the banner
 * opens the transparent web page (web_is_transparent other than 2) at the banner's link with the
 * room's arguments added; a banner whose link is an app link opens it through /live/banner/parse_uri.
 */
package com.daltavia.live.view.banner.fragment

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.daltavia.live.view.banner.bean.BannerArgumentBean
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.ui.webview.container.WebViewFragment
import com.obrovan.core.liveroom.config.LiveV3Configuration
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.banner.BannerPagerAdapter

@RunWith(RobolectricTestRunner::class)
class LiveWebFragmentTest {

    @Test
    fun webBannerEmbedsItsPageAndTapOpensTheTransparentWebPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = LiveV3Configuration.DataBean().apply {
            pos_id = 5
            name = "活动"
            container_url = "https://h5.example/box"
            skip_url = "https://h5.example/detail?from=room"
            // A value other than 2 picks the transparent web page; the check at the end asserts
            // that activity.
            web_is_transparent = 1
        }
        // room_id "12" reappears as the room_id query parameter of the opened link.
        val room = BannerArgumentBean().apply { room_id = "12"; mode = "4" }
        val adapter = BannerPagerAdapter(activity.supportFragmentManager, activity.lifecycle, arrayListOf(banner), room, null, 1)

        val page = adapter.createFragment(0)
        assertTrue(page is LiveWebFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The page adds its web fragment through its own child manager, so pending child
        // transactions are run before the tag lookup.
        page.childFragmentManager.executePendingTransactions()
        val web = page.childFragmentManager.findFragmentByTag("room_web_view_banner_fragment")
        assertTrue(web is WebViewFragment)
        assertEquals("https://h5.example/box", web!!.requireArguments().getString("url"))

        val bannerView = page.requireView().findViewById<View>(R.id.banner_view)!!
        // Worked label: pos_id 5 and name 活动 give banner_5_活动.
        assertEquals("banner_5_活动", bannerView.contentDescription)
        bannerView.performClick()

        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(TransparentWebViewActivity::class.java.name, intent.component?.className)
        val url = Uri.parse(intent.getStringExtra("url"))
        assertEquals("/detail", url.path)
        assertEquals("room", url.getQueryParameter("from"))
        assertEquals("12", url.getQueryParameter("room_id"))
        assertEquals("1", url.getQueryParameter("show_red_dot"))
    }

    @Test
    fun appLinkBannerTapOpensTheLinkedPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = LiveV3Configuration.DataBean().apply {
            pos_id = 6
            container_url = "https://h5.example/box"
            skip_url = "daltavia://me.daltavia/member_detail?id=m9"
        }
        val page = BannerPagerAdapter(activity.supportFragmentManager, activity.lifecycle, arrayListOf(banner), BannerArgumentBean(), null, 1)
            .createFragment(0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Only the tap is checked here, so the embedded web fragment is not waited for.
        page.requireView().findViewById<View>(R.id.banner_view)!!.performClick()

        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(com.daltavia.ui.member_detail.MemberDetailActivity::class.java.name, intent.component?.className)
        assertEquals("m9", intent.getStringExtra("target_id"))
    }
}
