/*
 * GuideActivity takes its guide from the flavor route /login/guide_vest (VestGuideFragment).
 * A WeChat tap without the privacy box ticked opens the privacy dialog instead; the phone button
 * opens NewLoginActivity in phone-login mode and the guest entry opens GuestHomeActivity. WeChat's
 * answer is exchanged on the local server: a known member opens home, a new member the phone entry.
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
import org.robolectric.shadows.ShadowToast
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

    /** After a one-key tap whose privacy dialog was cancelled, agreeing on a WeChat tap replays WeChat. */
    @Test
    fun agreeingReplaysTheTapThatOpenedThePrivacyDialog() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val root = activity.supportFragmentManager.findFragmentByTag("GuideFragment")!!.requireView()
        root.findViewById<View>(R.id.guide_vest_login_onekey)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.new_privacy_cancel)!!.performClick()
        root.findViewById<View>(R.id.guide_vest_login_wechat)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.new_privacy_agree)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("正在跳转到微信", ShadowToast.getTextOfLatestToast())
    }

    /** WeChat's answer for a member the local server signs in with [action]: the screens the guide opens until [target]. */
    private fun screensAfterWeChatAnswer(action: String, target: Class<*>): List<String?> {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/auths/wx_auth")) """{"code":0,"data":{"action":"$action","user_id":"7","token":"t7"}}""" else "{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        try {
            val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
            EventBusManager.post(EventWxIntent(WxAuthStatus.SUCCESS, "wxc", 0))
            val started = mutableListOf<String?>()
            val deadline = System.currentTimeMillis() + 10_000
            while (target.name !in started && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component?.className }
                Thread.sleep(20)
            }
            assertEquals("7", ExtCurrentMember.mine(activity).id)
            return started
        } finally {
            ExtCurrentMember.save(null, CurrentMember())
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }

    @Test
    fun weChatAnswerOfAKnownMemberOpensHome() {
        assertTrue(MainActivity::class.java.name in screensAfterWeChatAnswer("login", MainActivity::class.java))
    }

    /** A new member: the carrier offers no number (again, after the guide's own pre-fetch), so the phone entry opens. */
    @Test
    fun weChatSignUpOfANewMemberOpensThePhoneEntry() {
        assertTrue(NewLoginActivity::class.java.name in screensAfterWeChatAnswer("register", NewLoginActivity::class.java))
    }
}
