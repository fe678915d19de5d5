package com.daltavia.ui.live.audio.seven

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.utils.LiveRouter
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import callback.ResultCallback
import im.chat.StandInImService
import org.koin.core.context.GlobalContext
import testsupport.SignedInApp
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

/**
 * A seven-seat room opened as an audio room shows its presenter and guests on their seats with the
 * seats' roses; its presenter's invite list asks for recommended members and a tap invites one.
 */
@RunWith(RobolectricTestRunner::class)
class SevensRoomFragmentTest {
    private val server = MockWebServer()
    /**
     * Every request path with its query; copy-on-write because MockWebServer's thread adds while
     * the test thread reads.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /** Set by a test: the first /v3/members answer (the online members); the next (the guests') waits for [guestsAnswer]. */
    private var onlineMembers: String? = null
    /**
     * Counted down in the second test's finally block, so a held /v3/members dispatch returns
     * before the server shuts down.
     */
    private val guestsAnswer = CountDownLatch(1)

    @Before
    fun setUp() {
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                // For /v3/members: with onlineMembers null, the answer is "{}". Once it is set,
                // the first call returns it and blanks the field, and ifEmpty makes every later
                // call wait on guestsAnswer, then answer "[]". For example, the first call returns
                // the Five list and the second blocks until countDown. The contribution answer
                // maps seat "1" to g1 with 5 roses.
                return MockResponse().setBody(
                    when (request.requestUrl!!.encodedPath) {
                        "/v3/rooms_new/s7" -> """{"room_id":"s7","mode":"SEVEN_BLIND_DATE","chat_room_id":"c7",
                            "presenter":{"id":"u1","nickname":"Host"},"stage_members":{"1":{"id":"g1","nickname":"Guest"}}}"""
                        "/v3/rooms_new/s7/mic_contribution" -> """{"1":{"member_id":"g1","rose_count":5}}"""
                        "/v2/rooms/wait_invite" -> """[{"member_id":"m9","nickname":"Nine"}]"""
                        "/v3/rooms/invite" -> """{"code":0}"""
                        "/v3/members" -> onlineMembers?.also { onlineMembers = "" }?.ifEmpty { guestsAnswer.await(); "[]" } ?: "{}"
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

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * One text per seat view, in child order; as the expected list shows, child 0 is the
     * presenter.
     */
    private fun seatTexts(page: SevensRoomFragment): List<String> {
        val seats = page.requireView().requireViewById<LinearLayout>(R.id.ll_seven_seats)
        return (0 until seats.childCount).map { (seats.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * A throwaway home activity lets LiveRouter start the room, and the room activity is built
     * from that started intent; the controller is returned so the caller can destroy it.
     */
    private fun openRoom() = Robolectric.buildActivity(Activity::class.java).setup().get().let { home ->
        LiveRouter.openAudioRoom(home, "s7", false, "test", null, null, null)
        Robolectric.buildActivity(BaseLiveRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    /** The room's page once its seats show, handed to [seatsShown]; then its invite list, opened by the presenter's tap. */
    private fun openInvites(screen: BaseLiveRoomActivity, seatsShown: (SevensRoomFragment) -> Unit = {}): SevenBlindDateInviteDialog {
        var page: SevensRoomFragment? = null
        idleUntil {
            page = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                .filterIsInstance<SevensRoomFragment>().firstOrNull { it.isResumed }
            // Waiting on seat 1's text, and not just for a resumed page, makes sure the room
            // answer and the contribution answer have both landed before seatsShown checks them.
            page != null && seatTexts(page!!).getOrNull(1) == "1 Guest 5"
        }
        seatsShown(page!!)
        page!!.requireView().requireViewById<TextView>(R.id.tv_seven_invite).performClick()
        var dialog: SevenBlindDateInviteDialog? = null
        idleUntil {
            // The dialog is found by its "seven_invite" tag in the page's child fragment manager;
            // a non-null view means it has been created.
            dialog = page!!.childFragmentManager.findFragmentByTag("seven_invite") as? SevenBlindDateInviteDialog
            dialog?.view != null
        }
        return dialog!!
    }

    @Test
    fun roomShowsItsSeatsAndThePresenterInvitesAMember() {
        val controller = openRoom()
        try {
            // Eight seat views are expected: the presenter, seat 1 with the guest and 5 roses, and
            // seats 2 to 7 with the empty-seat label.
            val dialog = openInvites(controller.get()) { page ->
                assertEquals(paths.toString(), listOf("主持 Host", "1 Guest 5", "2 空位", "3 空位", "4 空位", "5 空位", "6 空位", "7 空位"), seatTexts(page))
            }
            // The recommend tab asks for page 1 of recommended members, which the server answers
            // with m9, "Nine".
            dialog.requireView().requireViewById<TextView>(R.id.tv_seven_invite_recommend).performClick()
            val list = dialog.requireView().requireViewById<RecyclerView>(R.id.rv_seven_invite)
            idleUntil { list.childCount == 1 }
            val action = list.getChildAt(0).requireViewById<TextView>(R.id.tv_seven_invite_action)
            assertEquals("Nine", list.getChildAt(0).requireViewById<TextView>(R.id.tv_seven_invite_name).text.toString())
            action.performClick()
            // The action text is re-read from the list on each round because the row is redrawn
            // after the invite is sent.
            idleUntil { list.getChildAt(0).requireViewById<TextView>(R.id.tv_seven_invite_action).text == "已邀请" }
            assertEquals("已邀请", list.getChildAt(0).requireViewById<TextView>(R.id.tv_seven_invite_action).text.toString())
            assertTrue(paths.toString(), paths.contains("/v2/rooms/wait_invite?status=recommend&page=1"))
            // The invite query carries invite_ids[] with its brackets percent-encoded as %5B%5D.
            assertTrue(paths.toString(), paths.contains("/v3/rooms/invite?invite_ids%5B%5D=m9"))
            dialog.dismissAllowingStateLoss()
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theOnlineMembersShowWhileTheGuestsAreAskedFor() {
        onlineMembers = """[{"member_id":"m5","nickname":"Five"}]"""
        val im = GlobalContext.get().get<StandInImService>()
        // The IM signs in and joins chat room c7 with m5 before the room opens, so the chat room
        // already has an online member when the invite list asks.
        im.login(false, false, null)
        im.joinLiveChatRoom("c7", "m5", "s7", null, null, HashMap(), object : ResultCallback<Unit> { override fun onSuccess(param: Unit) {} })
        val controller = openRoom()
        try {
            val list = openInvites(controller.get()).requireView().requireViewById<RecyclerView>(R.id.rv_seven_invite)
            // Only the Five row shows, because the guests' request is still held and its empty
            // answer cannot replace the online list.
            idleUntil { list.childCount == 1 }
            assertEquals(1, list.childCount)
            assertEquals("Five", list.getChildAt(0).requireViewById<TextView>(R.id.tv_seven_invite_name).text.toString())
        } finally {
            // Releases the held request first, then leaves the chat room, then destroys the
            // activity.
            guestsAnswer.countDown()
            im.exitChatRoom("c7")
            controller.pause().stop().destroy()
        }
    }
}
