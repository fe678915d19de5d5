/*
 * Each test builds WXEntryActivity from an Intent made by WXPayEntryActivityTest.fromWeChat,
 * carrying one answer or request, and checks what follows. The outcomes checked are events on the
 * app's EventBus, toasts, a saved preference, started screens, and the entry screen finishing. A
 * Collector registered before each test and unregistered after records sign-in and
 * merchant-transfer events, so events.single() fails if none or more than one arrived. Sign-ins
 * with the state login go to a MockWebServer through signInOnTheServer, which idles the main
 * looper until a screen is started. One test also checks that the message database file follows
 * the signed-in member id.
 */
package me.daltavia.wxapi

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventWxIntent
import com.daltavia.event.EventWxRequestMerchantTransferIntent
import com.daltavia.utils.PreferenceUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import app.account.AccountInfoManager
import app.dbmonitor.AppDatabaseHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.login.NewUIBaseInfoActivity
import com.daltavia.ui.me.bean.CurrentMember
import testsupport.SignedInApp
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowToast
import commonutil.DateUtils

/**
 * WeChat calls WXEntryActivity back with an Intent; each kind of answer reaches its listener and closes the screen.
 * A sign-in the entry screen makes itself opens the home (a known member) or the create-member screen (a new one).
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * JUnit makes a new test object for each test method, so this list starts empty in every test.
     */
    private val events = mutableListOf<Any>()

    inner class Collector {
        @Subscribe
        fun onAuth(e: EventWxIntent) { events.add(e) }

        @Subscribe
        fun onTransfer(e: EventWxRequestMerchantTransferIntent) { events.add(e) }
    }

    private val collector = Collector()

    @Before
    fun setUp() = EventBusManager.register(collector)

    @After
    fun tearDown() = EventBusManager.unregister(collector)

    /**
     * Runs only create(), so the tests that assert right after this return expect the handling,
     * finishing included, to happen during onCreate.
     */
    private fun answer(resp: BaseResp): WXEntryActivity =
        Robolectric.buildActivity(WXEntryActivity::class.java, WXPayEntryActivityTest.fromWeChat(WXEntryActivity::class.java, resp))
            .create().get()

    @Test
    fun signInForTheLoginScreenPostsTheCode() {
        // The state wechat_sdk_demo_test marks a sign-in the login screen asked for, so code c1 is
        // posted as an event and nothing goes to the server. State login, used in
        // signInOnTheServer, instead sends the code to the server.
        val activity = answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c1"; state = "wechat_sdk_demo_test" })
        val event = events.single() as EventWxIntent
        assertEquals("c1", event.wxAuthCode)
        assertTrue(activity.isFinishing)
    }

    /** WeChat's sign-in answer for another screen: the entry screen signs in on the server (answering [body]). */
    private fun signInOnTheServer(body: String): Intent? {
        // A fresh server per call, so the caller's body is the only queued answer. The finally
        // block resets network state even when an assert fails.
        val server = MockWebServer()
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        try {
            server.enqueue(MockResponse().setBody(body))
            answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c2"; state = "login" })
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            // The sign-in request must use the wx_auth path and carry code=c2 from the answer.
            assertTrue(request.path!!.startsWith("/v3/auths/wx_auth") && request.path!!.contains("code=c2"))
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The server answer is handled on another thread and its follow-up runs on the main
            // looper. Each 20 ms pass therefore idles the looper and takes the next started
            // activity. Null after 10 s means no screen was started.
            var started: Intent? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (started == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                started = shadowOf(app).nextStartedActivity
            }
            return started
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }

    @Test
    fun signInOnTheServerOpensTheHome() {
        // A login answer with a full member object: the home opens and the member is kept.
        val started = signInOnTheServer("""{"action":"login","user_id":"7","token":"t7","member":{"id":"7","sex":1,"nickname":"w"}}""")
        assertEquals("com.daltavia.ui.home.MainActivity", started?.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set, which clears the existing task before the home
        // starts.
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The account's kept profile is the member, its token the answer's.
        val member = AccountInfoManager.getCurrentMember(CurrentMember::class.java)!!
        assertEquals("7" to "t7", AccountInfoManager.getMemberId() to member.token)
        assertEquals(1, member.sex)
    }

    @Test
    fun signUpOfANewMemberOpensTheCreateMemberScreen() {
        // A register answer with no member object opens the create-member screen instead of the
        // home.
        val started = signInOnTheServer("""{"action":"register","user_id":"9","token":"t9"}""")
        assertEquals(NewUIBaseInfoActivity::class.java.name, started?.component?.className)
    }

    /** A sign-in the server refuses closes the entry screen instead of opening another blank one. */
    @Test
    fun refusedSignInOnTheServerClosesTheScreen() {
        val server = MockWebServer()
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        try {
            // A 400 with an error body; afterwards no screen may be started and the entry screen
            // must be finishing.
            server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":40001,"error":"登录失败"}"""))
            val activity = answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c3"; state = "login" })
            server.takeRequest(10, TimeUnit.SECONDS)!!
            val deadline = System.currentTimeMillis() + 10_000
            // Polling stops as soon as the screen finishes or starts something, so a wrongly
            // started screen is still caught by the assertNull below.
            while (!activity.isFinishing && shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertNull(shadowOf(activity).nextStartedActivity)
            assertTrue(activity.isFinishing)
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }

    /** The message database follows the member: another member signing in gets its own. */
    @Test
    fun anotherMemberSigningInGetsItsOwnMessageDatabase() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Destroying the database makes the next getDatabase open one for the current member. That
        // gives u1.db for the member SignedInApp.start signs in, then 7.db after the server signs
        // in member 7.
        SignedInApp.start(app)
        AppDatabaseHolder.destroyDatabase()
        try {
            assertEquals("u1.db", AppDatabaseHolder.getDatabase().openHelper.databaseName)
            signInOnTheServer("""{"action":"login","user_id":"7","token":"t7"}""")
            assertEquals("7.db", AppDatabaseHolder.getDatabase().openHelper.databaseName)
        } finally {
            // Both the database and the saved member are cleared, so later tests neither open 7.db
            // nor run signed in.
            AppDatabaseHolder.destroyDatabase()
            ExtCurrentMember.save(null, CurrentMember())
        }
    }

    @Test
    fun cancelledSignInTellsTheLoginScreen() {
        // A cancelled sign-in shows a toast, posts an event with a null code and finishes.
        val activity = answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast())
        assertNull((events.single() as EventWxIntent).wxAuthCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharedMessageMarksToday() {
        val activity = answer(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // A shared message stores true under DateUtils.todayKey() in the preferences.
        assertTrue(PreferenceUtils.getBoolean(activity, DateUtils.todayKey(), false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledPayIsNotPaid() {
        // Cancelled pay shows the wx_pay_cancelled string as a toast and starts no screen.
        val activity = answer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; prepayId = "p1" })
        assertEquals(activity.getString(me.daltavia.R.string.wx_pay_cancelled), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun merchantTransferResultIsPosted() {
        // errCode 0 with extMsg JSON: its result value ok becomes the posted event's msg.
        val activity = answer(WXOpenBusinessView.Resp().apply { errCode = 0; extMsg = """{"result":"ok"}""" })
        assertEquals("ok", (events.single() as EventWxRequestMerchantTransferIntent).msg)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun messageWithoutAppLinkOpensTheHome() {
        val req = ShowMessageFromWX.Req().apply { message = WXMediaMessage() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The callback Intent WeChat sends, carrying the request in place of an answer.
        val intent = WXPayEntryActivityTest.fromWeChat(WXEntryActivity::class.java, SendAuth.Resp())
        val extras = intent.extras!!
        req.toBundle(extras)
        intent.replaceExtras(extras)
        // With no app link in the message, the entry screen starts the home and finishes.
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).create().get()
        assertEquals("com.daltavia.ui.home.MainActivity", shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    /** A message whose extInfo is an app link opens that page and closes once the page covers it. */
    @Test
    fun messageWithAppLinkOpensItsPage() {
        val req = ShowMessageFromWX.Req().apply {
            message = WXMediaMessage(com.tencent.mm.opensdk.modelmsg.WXAppExtendObject().apply {
                extInfo = "daltavia://me.daltavia/me/user_tags?from=wx"
            })
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = WXPayEntryActivityTest.fromWeChat(WXEntryActivity::class.java, SendAuth.Resp())
        val extras = intent.extras!!
        req.toBundle(extras)
        intent.replaceExtras(extras)
        // setup() runs through resume, unlike the create() used elsewhere, so the screen can stay
        // open until it is paused.
        val controller = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        val opened = shadowOf(app).nextStartedActivity!!
        assertEquals("com.daltavia.ui.me.UserTagsActivity", opened.component?.className)
        // The link's from=wx query parameter becomes the started screen's from extra.
        assertEquals("wx", opened.getStringExtra("from"))
        assertTrue(!controller.get().isFinishing)
        // Pausing stands for the opened page covering the entry screen, and only then does the
        // screen finish.
        controller.pause()
        assertTrue(controller.get().isFinishing)
    }
}
