/*
 * The remaining deep links, each handed to the scheme dispatcher with the route table the app loads
 * (AppRouterModule): pages over the activity in front, links that carry another link, the auth
 * dialog, and the links that ask the server first.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.vip.BuyVipCenterDialog
import com.daltavia.ui.home.CommentReplyActivity
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.MessageUI
import com.daltavia.ui.webview.container.DetailWebViewActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import scheme.SchemeHandler
import scheme.SchemeRouter
import tabs.TabIndexHelper

@RunWith(RobolectricTestRunner::class)
class SchemeMoreLinksTest {
    private val server = MockWebServer()
    private lateinit var top: FragmentActivity

    @Before
    fun setUp() {
        // Answers by path rather than from a queue, so any number of requests in any order get a
        // reply. /v3/rooms_new/r7 gets room r7, recent_visitor gets an empty list, and anything
        // else gets {}.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v3/rooms_new/r7" -> MockResponse().setBody("""{"room_id":"r7"}""")
                "/v3/chats/recent_visitor" -> MockResponse().setBody("[]")
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // top is the activity in front, which handlers use to show dialogs and fragments and to
        // start rooms.
        top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Overwrites any member a test saved, such as one with sex 0, with a blank CurrentMember
        // so that it cannot affect the next test.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun handle(link: String) = assertTrue(link, SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/$link")))

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Lets the server's answer land on the main thread until [done] gives a value. */
    private fun <T> await(done: () -> T?): T? {
        // Gives up after 8 s and returns null, which the callers' assertions then reject. done is
        // first called only after one idle pass and one 20 ms sleep.
        val deadline = System.currentTimeMillis() + 8_000
        var value: T? = null
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            value = done()
        }
        return value
    }

    @Test
    fun vipAndCashierLinksOpenTheVipCenter() {
        handle("product_vips")
        // as? turns a missing fragment, or one of another type under that tag, into null, so await
        // keeps polling.
        assertNotNull(await { top.supportFragmentManager.findFragmentByTag("BuyVipCenterDialog") as? BuyVipCenterDialog })
        (top.supportFragmentManager.findFragmentByTag("BuyVipCenterDialog") as BuyVipCenterDialog).dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()

        handle("cashier?pos=2&swiperIndex=3")
        assertNotNull(await { top.supportFragmentManager.findFragmentByTag("BuyVipCenterDialog") as? BuyVipCenterDialog })
    }

    @Test
    fun blindDateTabLinkOpensTheInvitePageForMenFromTwentyElseTheLoveTab() {
        // Saved with sex 0. The two links differ only in time: 25 is expected to open the web page
        // and 5 the main tab.
        ExtCurrentMember.save(null, CurrentMember().apply { sex = 0 })
        handle("blind_date_tab?time=25")
        val page = nextStarted()!!
        assertEquals(DetailWebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.contains("/invite_reward/invite_reward.html"))

        handle("blind_date_tab?time=5")
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("reload_tab", main.action)
        // The -99 default makes a missing tab_index extra fail the check.
        assertEquals(TabIndexHelper.getTabIndex("live_love"), main.getIntExtra("tab_index", -99))
    }

    @Test
    fun conversationAndReplyLinksOpenTheirMessagePages() {
        handle("conversations?id=c42")
        val chat = nextStarted()!!
        assertEquals(MessageUI::class.java.name, chat.component!!.className)
        assertEquals("c42", chat.getStringExtra("conversation_id"))

        handle("comment_reply")
        assertEquals(CommentReplyActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun channelLinksOpenTheLinkTheyCarry() {
        // Encoded so that the carried link's scheme and slashes stay a single schema value.
        val carried = Uri.encode("daltavia://me.daltavia/comment_reply")
        // Pairs of route key and expected lastChannel: three keys expect their own name, and
        // small_team expects null.
        for ((key, channel) in listOf("vivo" to "vivo", "oppo" to "oppo", "pangolin_main" to "pangolin_main", "small_team" to null)) {
            handle("$key?schema=$carried")
            // key is the failure message, naming the route that did not open the carried link.
            assertEquals(key, CommentReplyActivity::class.java.name, nextStarted()?.component?.className)
            // Read after each link, so each pass checks the channel that its own link left in
            // SchemeRouter.
            assertEquals(channel, SchemeRouter.lastChannel)
        }
    }

    @Test
    fun authLinksShowTheAuthDialogOverTheTopActivity() {
        handle("start_auth?scene=FV_BIO_ONLY&auth_tip=" + Uri.encode("先认证"))
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("真人认证", dialog.title)
        assertEquals("先认证", dialog.message)
        // Each dialog is dismissed before the next link is handled.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        handle("real_name_auth")
        assertEquals("实名认证", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        handle("web_go_real_name")
        assertEquals("实名认证", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
    }

    @Test
    fun roomLinkFetchesTheRoomThenOpensIt() {
        handle("rooms?id=r7")
        // Read from top's shadow. The room is expected only after the GET of /v3/rooms_new/r7,
        // which the dispatcher answers with room_id r7.
        val started = await { shadowOf(top).nextStartedActivity }
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("r7", (started!!.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
    }

    @Test
    fun recentVisitorLinkOpensTheVisitorListOnceTheServerAnswers() {
        handle("recent_visitor?title=" + Uri.encode("最近来访"))
        // Read from the application's shadow; null until the visitor answer lets the page start.
        val started = await { nextStarted() }
        assertEquals(com.daltavia.ui.message.activity.VisitorRecordActivity::class.java.name, started?.component?.className)
        assertEquals("最近来访", started!!.getStringExtra("conversation_title"))
    }

    @Test
    fun shareWxLinkHandsItsShareToWeChat() {
        handle("share_wx?share_data=" + Uri.encode("""{"title":"来玩","webpage_url":"https://example.com/a"}"""))
        // WeChat is not installed here: the open SDK logs that the send request reached it and was refused.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq failed") })
    }
}
