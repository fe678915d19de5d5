/*
 * Opens MelveRenActivity in room mode against a MockWebServer whose dispatcher answers by encoded
 * path and logs each path it sees. The current member is set to me, so p2 is the partner. Tests
 * wait for a resumed child of the room fragment by tag. They then check the stage, the settlement
 * after stopLive, the friends dialog from the bottom bar, recreation, the gift task dialog and the
 * relation line. Tests that touch the message database destroy it first.
 */
package com.daltavia.ui.live.love_video

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.CurrentMember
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The 1v1 room screen (MelveRenActivity in room mode, opened by MelveRenActivity.show)
 * enters the room through its view model and shows the stage the room's state asks for; stopping the
 * call turns the stage into the settlement page with the server's stop info; the stage's bottom bar
 * opens the friends (chat) dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MelveRenFragmentTest {
    private val server = MockWebServer()
    /**
     * Thread-safe because paths are added on the server thread and read by the test thread.
     */
    private val paths = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                paths.add(path)
                // The close answer gives the stop info with target p2. Category 1 with
                // is_high_friend_level true is what the relation-line test expects as
                // relation_line_cp_high. Gift task 7 with count 1 is what the repeat-gift test
                // expects to open the gift dialog.
                return MockResponse().setBody(
                    when (path) {
                        "/v3/video_room/love_room/info" ->
                            """{"room_id":"r1","live_id":"5","mode":"audio","member":{"id":"me"},"channel_id":"c1","rtc_server":{"which":"2"},
                               "live_members":[{"id":"me"},{"id":"p2","nickname":"Ann"}]}"""
                        "/v3/video_room/love_room/close" -> """{"target":"p2","is_white_list":"true"}"""
                        "/v3/relations/bosom_friends_check_multi" -> """{"code":0,"data":[{"category":1,"is_high_friend_level":true}]}"""
                        "/v3/chats/refresh_room_gift_task" -> """{"code":0,"data":{"gift_id":7,"count":1,"desc":"Send one"}}"""
                        else -> "{}"
                    }
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Current user me matches the first live member, so p2 is the partner.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; sex = 0 })
    }

    /**
     * Held for tearDown and for recreate in the recreation test.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MelveRenActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        com.daltavia.core.rtc.RtcService.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun openRoom(): MelveRenActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MelveRenActivity.show(from, MelveRenRoom().apply { room_id = "r1"; mode = "audio" }, null, 1, null, null, "u1", false)
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup().also { screen = it }.get()
    }

    /** Idles the main looper until the room fragment shows a child with the given tag. */
    private fun awaitStage(screen: MelveRenActivity, tag: String): Fragment? {
        // Only a resumed fragment counts, so a stage still being added is not returned early.
        // After 500 rounds of idle plus a 20 ms sleep, about 10 s, it returns null and the
        // caller's assertion fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val room = screen.supportFragmentManager.findFragmentByTag(MelveRenActivity.LOVE_VIDEO_ROOM_TAG)
            room?.childFragmentManager?.findFragmentByTag(tag)?.takeIf { it.isResumed }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun enteredAudioRoomShowsTheAudioStage() {
        val screen = openRoom()

        val stage = awaitStage(screen, "MelveRenAudioFragment")

        assertTrue(stage is MelveRenAudioFragment)
        assertEquals("r1", screen.getMelveRenRoom()?.room_id)
        assertTrue(paths.contains("/v3/video_room/love_room/info"))
    }

    @Test
    fun stoppedCallShowsTheSettlementPage() {
        val screen = openRoom()
        awaitStage(screen, "MelveRenAudioFragment")

        // The test expects stopLive to end in the close request and the settlement stage.
        screen.stopLive("test")
        val settlement = awaitStage(screen, "MelveRenSettlementFragment")

        assertTrue(settlement is MelveRenSettlementFragment)
        assertTrue(paths.contains("/v3/video_room/love_room/close"))
        assertTrue(screen.inMelveRenStopPage())
    }

    @Test
    fun bottomBarChatButtonOpensTheFriendsDialog() {
        app.dbmonitor.AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        // A member u7 named Ann and one chat conversation with 2 unread are stored before the room
        // opens, so the dialog has exactly one row to list.
        val db = app.dbmonitor.AppDatabaseHolder.getDatabase()
        db.memberDao().insertMember(com.obrovan.data.message.db.table.MessageMemberEntity().apply { id = "u7"; nickname = "Ann" })
        db.conversationDao().insertConversations(listOf(com.obrovan.data.message.db.table.ConversationEntity().apply {
            id = "c7"; user_id = "u7"; conversation_type = "chat"; unread_count = 2
        }))
        val screen = openRoom()
        val stage = awaitStage(screen, "MelveRenAudioFragment") as BaseMelveRenFragment
        val bottom = stage.baseBinding!!.bottomView.binding!!

        bottom.liveLoveBottomChatIv.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = stage.childFragmentManager.findFragmentByTag("FriendsDialog")
        assertTrue(dialog is com.daltavia.ui.live.video.widget.view.FriendsDialog)
        // Opening the dialog hides the bottom bar's unread dot.
        assertEquals(android.view.View.GONE, bottom.liveLoveBottomChatDot.visibility)
        // Its messages page lists the friends' stored conversations.
        val page = dialog!!.childFragmentManager.fragments.filterIsInstance<com.daltavia.ui.live.video.VideoFriendsConversationFragment>().single()
        val list = page.requireView() as androidx.recyclerview.widget.RecyclerView
        // Polls up to 250 rounds of idle plus a 20 ms sleep for the single conversation to reach
        // the adapter.
        repeat(250) { if (list.adapter?.itemCount == 1) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Measure and layout give the list a child view to read; 1080x1920 fits the one row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Ann", list.getChildAt(0).requireViewById<android.widget.TextView>(me.daltavia.R.id.tv_nickname).text.toString())
        // Closed again so the next test does not find this one's open database.
        app.dbmonitor.AppDatabaseHolder.destroyDatabase()
    }

    @Test
    fun friendsDialogSearchShowsClearButtonAndClosesRightAfterCancel() {
        app.dbmonitor.AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        val stage = awaitStage(openRoom(), "MelveRenAudioFragment") as BaseMelveRenFragment
        stage.baseBinding!!.bottomView.binding!!.liveLoveBottomChatIv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = stage.childFragmentManager.findFragmentByTag("FriendsDialog") as com.daltavia.ui.live.video.widget.view.FriendsDialog
        val sheet = dialog.requireView()

        sheet.requireViewById<android.view.View>(me.daltavia.R.id.search_icon).performClick()
        sheet.requireViewById<android.widget.EditText>(me.daltavia.R.id.edit_text).setText("Ann")
        // Typing text shows the clear button.
        assertEquals(android.view.View.VISIBLE, sheet.requireViewById<android.view.View>(me.daltavia.R.id.clear_button).visibility)

        // The sheet closes before the cancelled search's delayed hide runs.
        sheet.requireViewById<android.view.View>(me.daltavia.R.id.cancel_button).performClick()
        // dismiss comes right after cancel, before the delayed hide; idling one second of fake
        // time then runs that hide with the view already gone.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // A null view shows the dialog's view was destroyed, and reaching this line shows the late
        // hide did not throw.
        assertTrue(dialog.view == null)
    }

    @Test
    fun recreatedRoomScreenKeepsOneRoomPage() {
        val first = openRoom()
        awaitStage(first, "MelveRenAudioFragment")

        // recreate rebuilds the activity from saved state; the idle lets the restored and new
        // fragment work run.
        val again = screen!!.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one fragment in the container: the restored room page, with no second one added
        // on top.
        assertEquals(1, again.supportFragmentManager.fragments.count { it.id == me.daltavia.R.id.love_video_container })
        assertTrue(again.inMelveRenRoom())
    }

    @Test
    fun partnersRepeatGiftTaskOpensTheGiftDialog() {
        val stage = awaitStage(openRoom(), "MelveRenAudioFragment") as BaseMelveRenFragment
        // Requests the repeat gift task for partner p2; the answer arrives off the main thread,
        // hence the polling.
        stage.getGiftRepeatData("p2")
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stage.showGiftGiveDialog.value) return@repeat
            Thread.sleep(20)
        }
        // One more idle, so the compose view is shown and composed after the flag turns true.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(paths.contains("/v3/chats/refresh_room_gift_task"))
        assertTrue(stage.showGiftGiveDialog.value)
        assertEquals(android.view.View.VISIBLE, stage.mComposeView!!.visibility)
        // hasComposition shows content was set on the ComposeView, not just that it was made
        // visible.
        assertTrue(stage.mComposeView!!.hasComposition)
    }

    @Test
    fun seatedHostAndGuestShowTheirRelationLine() {
        val stage = awaitStage(openRoom(), "MelveRenAudioFragment")!!
        val line = stage.requireView().requireViewById<android.widget.ImageView>(me.daltavia.R.id.iv_relation_line)
        repeat(500) {
            // The answer lands on OkHttp's thread in tests: the line shows, then gets its image.
            if (line.visibility == android.view.View.VISIBLE && line.drawable != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(android.view.View.VISIBLE, line.visibility)
        // createdFromResId ties the shown drawable to the resource it was loaded from.
        assertEquals(me.daltavia.R.drawable.relation_line_cp_high, shadowOf(line.drawable).createdFromResId)
    }
}
