/*
 * The guide's WeChat login (WeChat's answer reaches WXEntryActivity, the guide exchanges the code on
 * the local server and opens home), its one-key login (the carrier's token logs in and opens home) and
 * the one-key phone binding screen, both through the start's carrier SDK glue, whose SDK offers no
 * number (it falls back to the default page, the phone-and-code binding), and with the carrier's
 * token, which binds the number and closes it. The one-key login keeps a woman's profile where the room
 * reads its own member and her rose balance, which the home's own-info answer then updates, and the
 * settings' 退出登录 forgets it.
 */
package com.daltavia.ui.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import app.account.AccountInfoManager
import app.delegate.AppDelegate
import app.live.repo.CurrentMemberProvider
import app.live.repo.WalletRepoImpl
import app.login2.LoginViewModel
import app.login2.OneKeyLoginSource
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.login.bean.PhoneInfoData
import com.daltavia.ui.login.bean.TokenInfoData
import com.daltavia.ui.me.SettingActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import me.daltavia.R
import me.daltavia.wxapi.WXEntryActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.ShadowMMKV

@RunWith(RobolectricTestRunner::class)
class WxAndOneKeyLoginTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        ShadowMMKV.reset()
        AppDelegate.initStorageModule2(app)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(paths) { paths += request.path!! }
                val body = if (request.path!!.startsWith("/v3/auths/wx_auth"))
                    """{"code":0,"data":{"action":"login","user_id":"7","token":"t7","member":{"id":"7","sex":1}}}"""
                else if (request.path!!.startsWith("/v3/auths/jverification_login?action=login"))
                    """{"action":"login","user_id":"8","token":"t8","member":{"id":"8","nickname":"Lan","sex":1,"rose_count":20}}"""
                else if (request.path!!.startsWith("/v3/members/info?target_id=8"))
                    """{"id":"8","nickname":"Lan","sex":1,"rose_count":40}""" else """{"code":0}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        ExtCurrentMember.save(null, CurrentMember())
    }

    @After
    fun tearDown() {
        LoginViewModel.oneKeyAuthSource = null
        NetworkManager.resetData()
        NetworkService.config.reset()
        ExtCurrentMember.save(null, CurrentMember())
        server.shutdown()
    }

    private fun awaitStarted(target: Class<out Activity>): Intent {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == target.name }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("${target.simpleName} was not started; requests: $paths")
    }

    /** The callback Intent WeChat sends to the app's entry screen, made by the open SDK's own sender. */
    private fun weChatAnswer(resp: BaseResp): Intent {
        val bundle = Bundle().also { resp.toBundle(it) }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            this.bundle = bundle
        })
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun guideExchangesWeChatCodeAndOpensHome() {
        ShadowChoreographer.setPaused(true)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, Intent(app, GuideActivity::class.java)).setup().get()
        // This build's flavor config routes the guide to the vest twin; GuideActivity's own fallback is GuideFragment.
        guide.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, GuideFragment(), "GuideFragment").commitNow()
        // WeChat answers the guide's request (state wechat_sdk_demo_test) through the entry screen.
        val answer = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wxc"; state = "wechat_sdk_demo_test" }
        Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswer(answer)).create()

        awaitStarted(MainActivity::class.java)
        assertTrue(paths.any { it.startsWith("/v3/auths/wx_auth?") && it.contains("code=wxc") })
        assertEquals("7", ExtCurrentMember.mine(app).id)
        // The account's kept profile is the member, as the room and profile pages read it.
        assertEquals("7", AccountInfoManager.getMemberId())
        assertEquals(1, AccountInfoManager.getCurrentMember(CurrentMember::class.java)!!.sex)
    }

    /** A code the server refuses (a cancelled account) shows the guide's hint and opens no blank entry screen over it. */
    @Test
    fun guideRefusedWeChatCodeShowsTheHintWithoutABlankEntryScreen() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":50105,"error":"账号已注销"}""")
        }
        ShadowChoreographer.setPaused(true)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, Intent(app, GuideActivity::class.java)).setup().get()
        guide.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, GuideFragment(), "GuideFragment").commitNow()
        val answer = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wxc"; state = "wechat_sdk_demo_test" }
        Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswer(answer)).create()

        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == WXEntryActivity::class.java.name })
    }

    @Test
    fun guideOneKeyLoginKeepsTheMemberAndOpensHome() {
        val fragment = openGuideWithOneKeyNumber()
        assertEquals("138****0000", fragment.mLoginOnekeyNum?.text?.toString())
        val view = fragment.requireView()
        (view.findViewById<CheckBox>(R.id.cb_privacy) ?: view.findViewById(R.id.moshu_cb_privacy))!!.isChecked = true
        fragment.mLoginOnekeyBt!!.performClick()

        val started = awaitStarted(MainActivity::class.java)
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/auths/jverification_login?action=login") })
        assertEquals("8", ExtCurrentMember.mine(app).id)
        // Her kept profile is what a room takes for its own member (a woman's seat 3 in a three-seat room)
        // and her rose balance for its paid invite, the login's answer's, then the home's own-info answer's.
        assertEquals("8", AccountInfoManager.getMemberId())
        assertEquals(1, CurrentMemberProvider().getCurrentMember().gender)
        assertEquals(20, WalletRepoImpl().balance().value)
        val home = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        repeat(300) { if (WalletRepoImpl().balance().value != 40) ShadowLooper.idleMainLooper().also { Thread.sleep(50) } }
        assertEquals(40, WalletRepoImpl().balance().value)
        home.pause().stop().destroy()

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rows = settings.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "退出登录" }.performClick()
        assertNull(AccountInfoManager.getMemberId())
        assertEquals("", AccountInfoManager.getStoredCredential())
    }

    /** A WeChat tap stopped for consent and cancelled, then a one-key tap that the user agrees to, logs in by one key. */
    @Test
    fun guideAgreedOneKeyTapAfterACancelledWeChatTapLogsInByOneKey() {
        val fragment = openGuideWithOneKeyNumber()
        fragment.requireView().findViewById<android.view.View>(R.id.layout_wechat_login)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.new_privacy_cancel)!!.performClick()
        fragment.mLoginOnekeyBt!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.new_privacy_agree)!!.performClick()

        awaitStarted(MainActivity::class.java)
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/auths/jverification_login?action=login") })
    }

    /** The guide with the carrier's one-key login, once its pre-fetch has put the masked number on the layout. */
    private fun openGuideWithOneKeyNumber(): GuideFragment {
        LoginViewModel.oneKeyAuthSource = carrier()
        ShadowChoreographer.setPaused(true)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, Intent(app, GuideActivity::class.java)).setup().get()
        val fragment = GuideFragment()
        guide.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "GuideFragment").commitNow()
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (fragment.mLoginOnekeyNum?.text?.toString() == "138****0000") return@repeat
            Thread.sleep(25)
        }
        return fragment
    }

    private fun carrier() = object : LoginViewModel.OneKeyAuthSource {
        override fun preLogin(callback: (PhoneInfoData) -> Unit) = callback(PhoneInfoData(7000, "ok", "138****0000", "CM"))
        override fun loginAuth(callback: (TokenInfoData) -> Unit) = callback(TokenInfoData(6000, "ok", "tok"))
    }

    @Test
    fun oneKeyBindWithoutCarrierFallsBackToDefaultPage() {
        assertTrue(LoginViewModel.oneKeyAuthSource is OneKeyLoginSource)
        val controller = Robolectric.buildActivity(PhoneAuthActivity::class.java,
            Intent(app, PhoneAuthActivity::class.java).putExtra("key_phone_auth_from", "main_page")).setup()
        val screen = controller.get()
        screen.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        screen.findViewById<android.view.View>(R.id.bind_button)!!.performClick()

        // The fallback restarts the (singleTop) screen on top of itself: it arrives as a new intent.
        controller.newIntent(awaitStarted(PhoneAuthActivity::class.java))
        val manual = awaitStarted(NewLoginActivity::class.java)
        assertEquals(reception.AliPayRepository.PHONE_BIND, manual.getSerializableExtra("page_wechat_bind_num"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun oneKeyBindSendsTheCarrierTokenAndMarksThePhoneValidated() {
        LoginViewModel.oneKeyAuthSource = carrier()
        ExtCurrentMember.save(app, CurrentMember().apply { id = "7"; nickname = "n" })
        val screen = Robolectric.buildActivity(PhoneAuthActivity::class.java,
            Intent(app, PhoneAuthActivity::class.java).putExtra("key_phone_auth_from", "main_page")).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("138****0000", screen.findViewById<TextView>(R.id.title_text)!!.text.toString())
        screen.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        screen.findViewById<android.view.View>(R.id.bind_button)!!.performClick()

        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (screen.isFinishing) return@repeat
            Thread.sleep(25)
        }
        assertTrue("requests: $paths", screen.isFinishing)
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/auths/jverification_login?action=member_bind") })
        assertTrue(ExtCurrentMember.mine(app).phoneValidate)
    }
}
