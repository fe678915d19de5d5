package com.daltavia.ui.live.audio.seven

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import chatroom.ChatRoomKickOutEvent
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.utils.LiveRouter
import im.chat.StandInImService
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testsupport.SignedInApp
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The seven-seat room's IM messages (SevenRoomPresenter2, run by the room page once its room has
 * loaded) change the page or send the request they ask for.
 */
@RunWith(RobolectricTestRunner::class)
class SevenRoomMessagesTest {
    private val server = MockWebServer()
    /**
     * Entries read like "GET /v3/..." or "PUT /v3/...", so the tests can tell the method used on a
     * path.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add("${request.method} ${request.path}")
                // The room first loads with no one on stage; only the invite answer places g1 on
                // seat 2, so the seat the invite test waits for can come only from accepting the
                // invite.
                return MockResponse().setBody(
                    when (request.requestUrl!!.encodedPath) {
                        "/v3/rooms_new/s7" -> """{"room_id":"s7","mode":"SEVEN_BLIND_DATE","chat_room_id":"c7",
                            "presenter":{"id":"u1","nickname":"Host"},"stage_members":{}}"""
                        "/v3/rooms/invite" -> """{"room_id":"s7","mode":"SEVEN_BLIND_DATE","chat_room_id":"c7",
                            "presenter":{"id":"u1","nickname":"Host"},"stage_members":{"2":{"id":"g1","nickname":"Guest"}}}"""
                        "/v3/gifts/gift_list" -> """{"gift_list":[{"id":31,"name":"城堡"}]}"""
                        else -> "{}"
                    }
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Advances the main looper in 50 ms steps with a 10 ms sleep between them, for at most 30
     * seconds; it does not fail on a timeout, and the assertions after it do.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Opens room s7 as the program does and waits until its page has loaded the room. */
    private fun inRoom(block: (ActivityController<BaseLiveRoomActivity>, SevensRoomFragment, StandInImService) -> Unit) {
        // The router tracks the room page once it runs on this app (a web page message routes with no context).
        router.Router.getContext()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveRouter.openAudioRoom(home, "s7", false, "test", null, null, null)
        // Builds the room activity from the intent LiveRouter started, so it gets the room id s7.
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        try {
            var page: SevensRoomFragment? = null
            idleUntil {
                page = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                    .filterIsInstance<SevensRoomFragment>().firstOrNull { it.isResumed }
                // A non-null room from getSevenRoom shows that the room has loaded, so the
                // messages the test sends after this point are handled.
                page?.getSevenRoom() != null
            }
            // The StandInImService is fetched from Koin's global context and handed to the test,
            // which uses it to inject messages.
            block(controller, page!!, GlobalContext.get().get())
        } finally {
            // Destroyed in finally, so a failed assertion still leaves no live room activity
            // behind for the next test.
            controller.pause().stop().destroy()
        }
    }

    private fun text(page: SevensRoomFragment, id: Int) = page.requireView().requireViewById<TextView>(id).text.toString()

    private fun lines(page: SevensRoomFragment): List<String> {
        val list = page.requireView().requireViewById<LinearLayout>(R.id.ll_seven_messages)
        // Each child of the message list is cast to TextView and read as one line, in display
        // order.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aChatRoomLineShowsInTheRoomsMessages() = inRoom { _, page, im ->
        im.receiveCustom("""{"msgType":"CHAT_ROOM_MSG","content":"hello seven","member":{"id":"9","nickname":"Ann"}}""", "c7")
        idleUntil { lines(page).isNotEmpty() }
        // A chat line is the sender's nickname, a full-width colon, then the content.
        assertEquals(listOf("Ann：hello seven"), lines(page))
    }

    @Test
    fun anEntryAddsALineAndPlaysItsEffect() = inRoom { _, page, im ->
        im.receiveCustom("""{"msgType":"ENTER_CHAT_ROOM","member":{"id":"9","nickname":"Ann"}}""", "c7")
        idleUntil { lines(page).isNotEmpty() }
        assertEquals(listOf("Ann：进入了房间"), lines(page))
        // An entry gives both a message line and the effect text naming the member.
        assertEquals("Ann 进入房间", text(page, R.id.tv_seven_effect))
    }

    @Test
    fun anActivityFloatShowsTheActivitysPage() = inRoom { _, page, im ->
        im.receiveCustom("""{"msgType":"FLOAT_WINDOW_SHOW","activity_state":1,"activity_url":"http://localhost/act.html"}""", "c7")
        val float = page.requireView().requireViewById<android.webkit.WebView>(R.id.wv_seven_activity)
        idleUntil { float.visibility == android.view.View.VISIBLE }
        // Robolectric's shadow WebView records the last URL loaded, so the page's load of the
        // activity URL is checked without a real browser.
        assertEquals("http://localhost/act.html", shadowOf(float).lastLoadedUrl)
    }

    @Test
    fun anActiveCountRefreshesTheHeader() = inRoom { _, page, im ->
        im.receiveCustom("""{"msgType":"ACTIVE_NUM","content":"12","account":"9"}""", "c7")
        // The content "12" becomes the online count in the header.
        idleUntil { text(page, R.id.tv_seven_header) == "在线 12" }
        assertEquals("在线 12", text(page, R.id.tv_seven_header))
    }

    @Test
    fun aSeatInviteAcceptedAnswersItAndShowsTheSeats() = inRoom { _, page, im ->
        im.receiveCustom("""{"msgType":"CM_ROOM_INVITE","account":"g9","roomInvite":{"id":"i5","room":{"room_id":"s7"}}}""")
        var dialog: AlertDialog? = null
        // Polls until Robolectric's latest alert dialog exists and is showing; the assignment
        // inside the lambda keeps the dialog for the click below.
        idleUntil { dialog = ShadowAlertDialog.getLatestAlertDialog(); dialog?.isShowing == true }
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val seats = page.requireView().requireViewById<LinearLayout>(R.id.ll_seven_seats)
        // Child 2 is seat 2, filled by g1 from the invite answer after the page sends PUT with
        // room_invite_id i5 and status=1.
        idleUntil { (seats.getChildAt(2) as TextView).text == "2 Guest" }
        assertTrue(paths.toString(), paths.contains("PUT /v3/rooms/invite?room_invite_id=i5&status=1"))
        assertEquals("2 Guest", (seats.getChildAt(2) as TextView).text.toString())
    }

    @Test
    fun aMicApplicationReloadsThePresentersApplications() = inRoom { _, page, im ->
        im.receiveCustom("""{"msgType":"APPLY_MIC","account":"9","member":{"id":"9","nickname":"Ann"}}""", "c7")
        // An apply-mic message makes the page fetch the room's requests again and name the
        // applicant in the effect text; both are awaited together.
        idleUntil { paths.contains("GET /v3/rooms_new/s7/requests") && text(page, R.id.tv_seven_effect).isNotEmpty() }
        assertTrue(paths.toString(), paths.contains("GET /v3/rooms_new/s7/requests"))
        assertEquals("Ann 申请上麦", text(page, R.id.tv_seven_effect))
    }

    @Test
    fun aManagersKickOutLeavesTheRoom() = inRoom { controller, _, im ->
        im.kickOut("c7", ChatRoomKickOutEvent.KickOutReason.KICK_OUT_BY_MANAGER, mapOf("reason" to "spam"))
        idleUntil { controller.get().isFinishing }
        assertTrue(controller.get().isFinishing)
        assertEquals("你已被管理员踢出房间", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPublicGiftAddsALineAndPlaysItsEffect() = inRoom { _, page, im ->
        im.receiveCustom("""{"msgType":"SEND_GIFT_ROSE","account":"9","member":{"id":"9","nickname":"Ann"},
            "giftConsumeRecord":{"public_message":true,"gift":{"gift_id":7,"name":"Rose","price":1}}}""", "c7")
        idleUntil { lines(page).isNotEmpty() }
        // With public_message true, the gift gives both a message line and an effect naming the
        // gift.
        assertEquals(listOf("Ann：送出 Rose"), lines(page))
        assertEquals("Ann 送出 Rose", text(page, R.id.tv_seven_effect))
    }

    @Test
    fun aLuxuryGroupGiftShowsTheGiftsName() = inRoom { _, page, im ->
        im.receiveCustom("""{"msgType":"GIFT_GROUP_EFFECT","gift_id":31,"avatars":["a.png"]}""", "c7")
        // The message names its gift only by id 31; the name shown comes from the gift list
        // answer, so the page must look it up there.
        idleUntil { text(page, R.id.tv_seven_effect) == "城堡" }
        assertEquals("城堡", text(page, R.id.tv_seven_effect))
    }

    @Test
    fun anActivityToastIsShown() = inRoom { _, _, im ->
        im.receiveCustom("""{"msgType":"LIVE_ROOM_ACTIVITY_TOAST","content":"活动开始了","activity_name":"spring"}""")
        // This message carries no chat room id, yet its content is still shown as a toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "活动开始了" }
        assertEquals("活动开始了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWarningShowsItsDialog() = inRoom { _, _, im ->
        im.receiveCustom("""{"msgType":"WARNING_MSG","content":"请文明发言"}""")
        var dialog: AlertDialog? = null
        idleUntil { dialog = ShadowAlertDialog.getLatestAlertDialog(); dialog?.isShowing == true }
        // The dialog's message is read through its Robolectric shadow and must equal the warning's
        // content.
        assertEquals("请文明发言", shadowOf(dialog!!).message.toString())
    }

    @Test
    fun theServerClosingTheRoomLeavesIt() = inRoom { controller, _, im ->
        im.receiveCustom("""{"msgType":"CLOSE_MSG"}""")
        // A close message with no other fields is enough to finish the room activity.
        idleUntil { controller.get().isFinishing }
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun newLivingMembersFetchTheSeatsContributionsAgain() = inRoom { _, _, im ->
        // The room's own first fetch, sent as it loaded, is counted before the message.
        idleUntil { "GET /v3/rooms_new/s7/mic_contribution" in paths }
        val before = paths.count { it == "GET /v3/rooms_new/s7/mic_contribution" }
        im.receiveCustom("""{"msgType":"ROOM_LIVING_MEMBERS","room":{"room_id":"s7","living_members":{}}}""", "c7")
        idleUntil { paths.count { it == "GET /v3/rooms_new/s7/mic_contribution" } > before }
        // Exactly one more contribution fetch must follow the message, not several.
        assertEquals(paths.toString(), before + 1, paths.count { it == "GET /v3/rooms_new/s7/mic_contribution" })
    }

    @Test
    fun anH5MessageOpensTheRoomsWebPage() = inRoom { controller, _, im ->
        im.receiveCustom("""{"msgType":"PULL_UP_H5_PAGE","room_id":"s7","h5_url":"https://h5.test/game.html?x=1"}""")
        var started: android.content.Intent? = null
        idleUntil {
            // The web page may be started from the room activity or from the application context,
            // so both shadows are checked. The first intent found is kept across rounds because
            // nextStartedActivity removes the intent it returns.
            started = started ?: shadowOf(controller.get()).nextStartedActivity
                ?: shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            started != null
        }
        assertEquals(com.daltavia.ui.webview.container.TransparentWebViewActivity::class.java.name, started!!.component?.className)
        // The URL is passed through unchanged, query included, as the "url" extra.
        assertEquals("https://h5.test/game.html?x=1", started!!.getStringExtra("url"))
    }
}
