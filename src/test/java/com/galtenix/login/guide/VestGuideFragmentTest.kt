/*
 * G1: GuideActivity takes its guide from the flavor route /login/guide_vest (VestGuideFragment).
 * A WeChat tap without the privacy box ticked opens the privacy dialog instead; the phone button
 * opens NewLoginActivity in phone-login mode and the guest entry opens GuestHomeActivity. WeChat's
 * answer is exchanged on the local server: a known member opens home.
 */
package com.galtenix.login.guide

import android.view.View
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventWxIntent
import com.daltavia.event.WxAuthStatus
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import android.widget.CheckBox
import com.daltavia.ui.guest.GuestHomeActivity
import com.daltavia.ui.login.GuideActivity
import com.daltavia.ui.login.NewLoginActivity
import com.daltavia.ui.privacy.NewPrivacyDialog
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import reception.AliPayRepository

@RunWith(RobolectricTestRunner::class)
class VestGuideFragmentTest {

    @Test
    fun privacyGatesWechatAndEntriesOpenTheirScreens() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GuideFragment")!!
        assertEquals(VestGuideFragment::class.java, fragment.javaClass)
        val root = fragment.requireView()

        root.findViewById<View>(R.id.guide_vest_login_wechat)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is NewPrivacyDialog)

        root.findViewById<CheckBox>(R.id.cb_vest_privacy)!!.isChecked = true
        root.findViewById<View>(R.id.guide_vest_login_phone)!!.performClick()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(NewLoginActivity::class.java.name, login.component?.className)
        assertEquals(AliPayRepository.PHONE_LOGIN, login.getSerializableExtra("page_wechat_bind_num"))

        root.findViewById<View>(R.id.go_guest_home_btn)!!.performClick()
        assertEquals(GuestHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun weChatAnswerOfAKnownMemberOpensHome() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/auths/wx_auth")) """{"code":0,"data":{"action":"login","user_id":"7","token":"t7"}}""" else "{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        try {
            val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
            EventBusManager.post(EventWxIntent(WxAuthStatus.SUCCESS, "wxc", 0))
            var started: String? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (started != MainActivity::class.java.name && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                started = shadowOf(activity).nextStartedActivity?.component?.className ?: started
                Thread.sleep(20)
            }
            assertEquals(MainActivity::class.java.name, started)
            assertEquals("7", ExtCurrentMember.mine(activity).id)
        } finally {
            ExtCurrentMember.save(null, CurrentMember())
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
