/*
 * Section 2 (login): the guide's phone button, the number screen's account check and SMS code, the
 * code screen's login against the local server (a matchmaker's server flags kept through the home's
 * own-info answer and member pages), and the kicked-out notice.
 */
package com.daltavia.ui.login

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountInfoManager
import app.network.NetworkService
import com.daltavia.base.service.DaltaviaService
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.MemberDetailActivity
import com.google.gson.Gson
import com.obrovan.core.liveroom.ui.chat.bean.HoldManGuest
import com.daltavia.utils.PreferenceUtils
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import reception.AliPayRepository
import runtime.AppRuntime
import testsupport.AnswersLanded
import app.delegate.AppDelegate
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import testsupport.ShadowMMKV
import java.util.concurrent.TimeUnit
import route.RouteItem
import router.RouteTable

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Answer bodies keyed by path, or by path plus its target_id query; any request with no match
     * gets code 0.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Full request paths with their queries, appended under a lock from the server thread.
     */
    private val paths = mutableListOf<String>()
    // These tests cover the main app's login screens, which the login pages show when the flavour's routes don't resolve.
    private val vestRoutes = listOf("/login/guide_vest", "/login/phone_vest", "/login/phone_validate_vest")
    /**
     * The route table's live map, cast to mutable so the vest routes can be taken out and put
     * back.
     */
    private val routes = RouteTable.instance.get().routeMap() as MutableMap<String, RouteItem>
    /**
     * Routes taken out in setUp, to be put back in tearDown.
     */
    private val removed = mutableMapOf<String, RouteItem>()

    @Before
    fun setUp() {
        // The storage shadow is emptied and the storage module is started on it before anything
        // reads or writes preferences.
        ShadowMMKV.reset()
        AppDelegate.initStorageModule2(app)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringBefore('?')
                synchronized(paths) { paths += request.path!! }
                // A target_id query picks a per-member answer first: /v3/members/info?target_id=7
                // looks up that exact key, and any other target falls back to the bare path.
                val target = request.requestUrl!!.queryParameter("target_id")?.let { "$path?target_id=$it" }
                return MockResponse().setBody(answers[target] ?: answers[path] ?: """{"code":0}""")
            }
        }
        server.start()
        // Clears network state, then points it at the local server.
        NetworkService.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Each test starts with an empty current member.
        ExtCurrentMember.save(app, CurrentMember())
        // Only routes that are present get removed and remembered, so tearDown puts back exactly
        // what was there.
        vestRoutes.forEach { path -> routes.remove(path)?.let { removed[path] = it } }
    }

    @After
    fun tearDown() {
        routes.putAll(removed)
        ExtCurrentMember.save(app, CurrentMember()) // the code login caches member 7 otherwise
        NetworkService.resetData()
        server.shutdown()
    }

    /** Runs the main looper until a screen of [target] was started (requests run off the main thread). */
    private fun awaitStarted(target: Class<out Activity>): Intent {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            // Each round drains every recorded start and returns the first one for the target
            // class; starts of other screens are dropped. At 300 rounds with 50 ms sleeps, the
            // wait lasts about 15 seconds.
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == target.name }?.let { return it }
            Thread.sleep(50)
        }
        // The message lists the requests seen, to show how far the flow got.
        throw AssertionError("${target.simpleName} was not started; requests: $paths")
    }

    /** Runs the main looper until [done] holds, for up to 10 s; tells whether it came to hold. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun guidePhoneButtonOpensPhoneLogin() {
        // The guide's background list glides without end: frames run only when the clock moves.
        ShadowChoreographer.setPaused(true)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, Intent(app, GuideActivity::class.java)).setup().get()
        guide.findViewById<android.view.View>(R.id.layout_phone_login)!!.performClick()
        // Other starts are skipped to reach the phone login screen; first throws if none was
        // started.
        val next = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == NewLoginActivity::class.java.name }
        // The extra carries the repository's phone login value to the login screen.
        assertEquals(AliPayRepository.PHONE_LOGIN, next.getSerializableExtra("page_wechat_bind_num"))
    }

    @Test
    fun numberIsCheckedThenCodeSentAndCodeScreenOpens() {
        // With account status 0 the flow goes on to send the captcha, as the assertions below
        // show.
        answers["/v3/logouts/account_status"] = """{"code":0,"data":{"status":0}}"""
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone)!!.setText("13800138000")
        login.findViewById<CheckBox>(R.id.cb_privacy)!!.isChecked = true
        login.findViewById<TextView>(R.id.tv_get_captcha)!!.performClick()

        val next = awaitStarted(PhoneValidateActivity::class.java)
        assertEquals("13800138000", next.getStringExtra("page_phone_num"))
        // The captcha request carries the typed number as phone_encrypted.
        assertTrue(paths.any { it.startsWith("/v3/auths/send_captcha?") && it.contains("phone_encrypted=13800138000") })
    }

    /** A space typed after the first digit is dropped from the number, and the screen stays. */
    @Test
    fun aSpaceTypedIntoTheNumberIsDropped() {
        val phone = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get().findViewById<EditText>(R.id.et_phone)!!
        phone.setText("1")
        phone.text.append(" ")
        // The field's own input handling removes the space, so the text stays 1.
        assertEquals("1", phone.text.toString())
    }

    /** A code refused after the countdown ended leaves the resend button usable. */
    @Test
    fun refusedCodeAfterTheCountdownLeavesResendUsable() {
        // A non-zero code with an error message makes this login answer a refusal.
        answers["/v3/auths/phone_auth"] = """{"code":40001,"error":"验证码错误"}"""
        val intent = Intent(app, PhoneValidateActivity::class.java).putExtra("page_phone_num", "13800138000")
        val screen = Robolectric.buildActivity(PhoneValidateActivity::class.java, intent).setup().get()
        // Sixty-one seconds of looper time run out the resend countdown before any code is typed.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        "1234".forEach { screen.findViewById<EditText>(R.id.code_input)!!.setText(it.toString()) }
        // The code request goes out from an IO thread, so it may not have started when the typing ends.
        assertTrue(idleUntil { synchronized(paths) { paths.any { it.startsWith("/v3/auths/phone_auth?") } } })
        // Waits for the refused answer to be handled before the resend button is checked.
        AnswersLanded.await()
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.Td0)!!.isClickable })
    }

    @Test
    fun fourDigitCodeLogsInAndOpensHome() {
        // A code 0 answer with user id 7 and token tk is a successful login.
        answers["/v3/auths/phone_auth"] = """{"code":0,"data":{"user_id":"7","token":"tk","action":"login"}}"""
        val intent = Intent(app, PhoneValidateActivity::class.java).putExtra("page_phone_num", "13800138000")
        val screen = Robolectric.buildActivity(PhoneValidateActivity::class.java, intent).setup().get()
        // The digits go in one setText call at a time, yet the request later carries code=1234, so
        // the screen gathers them itself.
        val input = screen.findViewById<EditText>(R.id.code_input)!!
        "1234".forEach { input.setText(it.toString()) }

        val home = awaitStarted(MainActivity::class.java)
        // is_from_register is read with the default false, so true must have been set.
        assertTrue(home.getBooleanExtra("is_from_register", false))
        assertTrue(paths.any { it.startsWith("/v3/auths/phone_auth?") && it.contains("code=1234") })
        // The current member now carries the answer's id, 7; tearDown resets it.
        assertEquals("7", ExtCurrentMember.mine(app).id)
        // The account's kept profile is the member, marked as phone-validated.
        assertEquals("7", AccountInfoManager.getMemberId())
        assertTrue(AccountInfoManager.getCurrentMember(CurrentMember::class.java)!!.phoneValidate)
        // The code screen finishes once the home starts.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun matchmakersFlagsStayThroughTheHomesOwnInfoAndMemberPages() {
        // One member object serves as both the login's member and the own-info answer, so the
        // flags match in both.
        val member = """"id":"7","nickname":"Lan","sex":1,"is_matchmaker":true,"is_trump":true,"member_rank":3,"is_vip":true,"rose_count":52"""
        answers["/v3/auths/phone_auth"] = """{"code":0,"data":{"user_id":"7","token":"tk","action":"login","member":{$member}}}"""
        // Only the own-info answer adds a location, so its presence shows that this answer was
        // kept.
        answers["/v3/members/info?target_id=7"] = """{$member,"location":"上海"}"""
        // Another member's page answer must not replace the kept own profile.
        answers["/v3/members/info?target_id=m2"] = """{"id":"m2","nickname":"Ann"}"""
        // Marks privacy as agreed, and gives the home's bind to the app service a Binder stub.
        AppRuntime.onPrivacyAgreed()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DaltaviaService::class.java), Binder())
        val intent = Intent(app, PhoneValidateActivity::class.java).putExtra("page_phone_num", "13800138000")
        val screen = Robolectric.buildActivity(PhoneValidateActivity::class.java, intent).setup().get()
        "1234".forEach { screen.findViewById<EditText>(R.id.code_input)!!.setText(it.toString()) }
        // The home that the login opens keeps its own-info answer (the only answer with her location).
        val home = Robolectric.buildActivity(MainActivity::class.java, awaitStarted(MainActivity::class.java)).setup()
        // Polls up to 300 rounds of 50 ms until the kept member has the location.
        repeat(300) { if (AccountInfoManager.getMember()?.location != "上海") ShadowLooper.idleMainLooper().also { Thread.sleep(50) } }
        assertEquals("上海", AccountInfoManager.getMember()?.location)
        for (target in listOf("7", "m2")) {
            // First the page for the member's own id 7, then for m2; each runs to resume, lets its
            // answers land and is then destroyed.
            val page = Robolectric.buildActivity(MemberDetailActivity::class.java, Intent(app, MemberDetailActivity::class.java).putExtra("target_id", target)).create().start().resume()
            AnswersLanded.await()
            page.pause().stop().destroy()
        }
        home.pause().stop().destroy()

        // The flags and counts from the login answer must survive every later answer.
        val kept = AccountInfoManager.getCurrentMember(V2Member::class.java)!!
        assertTrue(kept.is_matchmaker && kept.is_trump && kept.is_vip)
        assertEquals(listOf(3, 52), listOf(kept.member_rank, kept.rose_count))
        // The room chat's rule hold_man_guest {"is_matchmaker":true} turns her guests' consume-grade medals off.
        assertTrue(Gson().fromJson("""{"is_matchmaker":true}""", HoldManGuest::class.java).valid())
    }

    @Test
    fun kickedOutNoticeShowsTimeAndClearsFlag() {
        PreferenceUtils.putBoolean("netease_im_kick_out", true)
        // Marks a kick-out in preferences with a time string before the screen launches.
        PreferenceUtils.putString("netease_im_kick_out_time", "2026-01-02 03:04:05")
        NimKickoutActivity.launch(app)
        // The screen is built from the intent that launch recorded on the application.
        val screen = Robolectric.buildActivity(NimKickoutActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as CustomTextHintDialog
        assertTrue(dialog.isShowing)

        // The positive button clears the kick-out flag and finishes the screen.
        dialog.positiveButton.performClick()
        assertFalse(PreferenceUtils.getBoolean("netease_im_kick_out"))
        assertTrue(screen.isFinishing)
    }
}
