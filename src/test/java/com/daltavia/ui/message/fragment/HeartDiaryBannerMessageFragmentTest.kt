/*
 * Section 4 (heart-diary banner): a banner entry with pos_id 17 is routed to
 * /conversation/heart_diary_banner_activity; the page gets its target from the route, shows the
 * opened diary's float, and a tap opens the diary's web page.
 */
package com.daltavia.ui.message.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.live.view.banner.bean.BannerHeartDiaryArgumentBean
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.obrovan.core.liveroom.config.LiveV3Configuration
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
import ui.banner.BannerPagerAdapter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HeartDiaryBannerMessageFragmentTest {
    /**
     * Mock server that answers the diary request; setUp points the app's base URL at it.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun routedBannerShowsOpenedDiaryAndTapOpensIt() {
        // The only queued answer, for the one request the page is expected to make: shown, opened,
        // diary d3.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"is_show":true,"is_open":true,"diary_id":"d3","rolling_text":["今天"]}}"""))
        // A plain FragmentActivity is enough to host the page.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // pos_id 17 is the entry the adapter is expected to turn into the heart-diary page.
        val entry = LiveV3Configuration.DataBean().apply { pos_id = 17 }
        val diary = BannerHeartDiaryArgumentBean().apply { targetId = "m7"; sceneId = "s2" }
        // One entry, so position 0 is the only page; the diary arguments carry target m7.
        val adapter = BannerPagerAdapter(activity.supportFragmentManager, activity.lifecycle, arrayListOf(entry), null, diary, 1)

        val page = adapter.createFragment(0)
        assertTrue(page is HeartDiaryBannerMessageFragment)
        // commitNow adds the page synchronously, so its view exists and its request is made before
        // takeRequest.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waits up to 10 s; !! fails the test if no request arrived.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/tasks/impressed_diary_show", request.path)
        // The body carries the diary target's id as a target_id form field.
        assertEquals("target_id=m7", request.body.readUtf8())

        val float = page.requireView().findViewById<View>(R.id.view_diary)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper so the answer can show the float.
        while (float.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, float.visibility)
        float.performClick()
        // The app's shadow records the activity the click started.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(TransparentWebViewActivity::class.java.name, opened.component?.className)
        // The diary id d3 in the URL comes from the server's answer.
        assertTrue(opened.getStringExtra(TransparentWebViewActivity.EXTRA_URL)!!.endsWith("/heart-diary/half/index.html?isnow=0&diaryId=d3"))
    }
}
