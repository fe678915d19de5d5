/*
 * The MiYou me drawer's own-profile panel shows the VIP banner (outside review); a tap on it
 * clears the stored VIP red dot and opens the VIP products page marked as coming from the me tab.
 */
package com.galtenix.me.drawer

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.ProductVipsActivity
import com.daltavia.utils.PreferenceUtils
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded

@RunWith(RobolectricTestRunner::class)
class VestMeDrawerVipViewTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        com.daltavia.model.ext.ExtCurrentMember.save(null, com.daltavia.ui.me.bean.CurrentMember()) // the fetched or logged-in member stays cached otherwise
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun vipBannerTapClearsTheRedDotAndOpensVipProducts() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setBody(
                if (request.path?.startsWith("/v3/members/info") == true) """{"phone_validate":true}""" else "{}") // no phone prompt
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Kept off a window: the panel's member answer lands on OkHttp's thread, where a window's views refuse it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        PreferenceUtils.putBoolean(activity, "vip_show_dot", true)

        val drawer = MiYouVestMeDrawerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, drawer).commitNow()
        AnswersLanded.await() // the panel's member answer lands whole before the tap
        val panel = drawer.childFragmentManager.findFragmentByTag("MemberSelfFragment") as MiYouVestMeSelfFragment
        val vip = panel.requireView().findViewById<VestMeDrawerVipView>(R.id.ta0)!!
        assertEquals(View.VISIBLE, vip.visibility)

        vip.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProductVipsActivity::class.java.name, next?.component?.className)
        assertEquals("click_buy_vip%mine", next?.getStringExtra("action_from"))
        assertFalse(PreferenceUtils.getBoolean(activity, "vip_show_dot", true))
    }
}
