/*
 * The live-room banner pager makes an image page for a banner without container_url; a tap on
 * the image opens the web page (web_is_transparent 2 -> /webview) at the banner's address with the
 * room's arguments added.
 */
package ui.banner

import android.app.Application
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.daltavia.live.view.banner.bean.BannerArgumentBean
import com.daltavia.live.view.banner.fragment.LiveImageFragment
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.obrovan.core.liveroom.config.LiveV3Configuration
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable

@RunWith(RobolectricTestRunner::class)
class BannerPagerAdapterTest {

    @Test
    fun imageBannerTapOpensWebPageWithRoomArguments() {
        // The /webview route is mapped to DetailWebViewActivity, the class the started intent is
        // checked against below.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/webview"] = RouteItem("/webview", InjectionType.ACTIVITY, DetailWebViewActivity::class.java)
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // pos_id and name form the image's content description, banner_3_守护榜, which is checked
        // below. skip_url's own query, from=room, must survive the arguments added to it.
        val banner = LiveV3Configuration.DataBean().apply {
            pos_id = 3
            name = "守护榜"
            img_url = "https://img.example/banner.png"
            skip_url = "https://h5.example/guard?from=room"
            web_is_transparent = 2
        }
        // room_id and mode come back as query parameters of the opened address.
        val room = BannerArgumentBean().apply { room_id = "12"; mode = "4" }
        // The list holds only this banner, so createFragment(0) builds its page.
        val adapter = BannerPagerAdapter(activity.supportFragmentManager, activity.lifecycle, arrayListOf(banner), room, null, 1)

        val page = adapter.createFragment(0)
        assertTrue(page is LiveImageFragment)
        // The fragment is added to the activity's content view with commitNow, so its view exists
        // before requireView reads it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val image = page.requireView().findViewById<ImageView>(R.id.image_view)!!
        assertEquals("banner_3_守护榜", image.contentDescription)
        image.performClick()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, intent.component?.className)
        // page_url carries the full address. It keeps skip_url's path and from=room, with room_id,
        // mode and show_red_dot added to the query.
        val url = Uri.parse(intent.getStringExtra("page_url"))
        assertEquals("/guard", url.path)
        assertEquals("room", url.getQueryParameter("from"))
        assertEquals("12", url.getQueryParameter("room_id"))
        assertEquals("4", url.getQueryParameter("mode"))
        assertEquals("1", url.getQueryParameter("show_red_dot"))
    }
}
