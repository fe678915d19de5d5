/*
 * Drives a PK live room under Robolectric against a MockWebServer. Each test opens room p7 through
 * its scheme link, waits for the resumed PkLiveFragment and wraps it in a ToolService. It then
 * clicks one presenter tool and checks both the view that tool opens and the requests the server
 * recorded. The dispatcher picks each answer by path and records every request into a shared list,
 * so a test finds a call by its path afterwards. roomExtra is spliced into the join answer, which
 * lets a test switch on room features before opening the room. Tear-down clears the stored
 * configuration, the beauty choice, the member and the network caches, so no test's setup reaches
 * the next one.
 */
package com.daltavia.ui.live.pk_live.tools

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import beauty.BeautyManager
import com.daltavia.model.config.MaskedMagicEmojiBean
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.love_video.BeautySettingFragment
import com.daltavia.ui.live.pk_live.PkLiveFragment
import com.daltavia.ui.live.pk_live.dialog.PkLiveInviteListDialog
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.obrovan.core.liveroom.ui.invite.send.LiveMemberOnMicDialog
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import scheme.SchemeHandler
import storage.StorageManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The host of a PK room opened by its link runs the room's PK tools from the page's tool
 * service: the invite tool shows the waiting count and invites a live host from the invite list,
 * the no-talk tool puts a chosen on-mic member out of the room's channel, and the room PK tool
 * opens the configured match page for the room, and during a PK round the magic emoji tool sends the
 * chosen emoji into the room's chat; in a room with beauty on, the beauty tool opens the beauty settings.
 */
@RunWith(RobolectricTestRunner::class)
class PkRoomToolsTest {
    /**
     * A new server per test, because JUnit builds a fresh instance of the class for every test
     * method.
     */
    private val server = MockWebServer()
    /**
     * dispatch runs on MockWebServer's threads while the test thread reads this list in idleUntil
     * and in the assertions, hence a list that is safe to read while another thread appends.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Raw JSON spliced inside the join answer's data object, so a non-empty value must begin with
     * a comma, as in ","beauty_switch":true". The dispatcher reads it when the join request
     * arrives, so a test must set it before openRoom.
     */
    private var roomExtra = ""

    @Before
    fun setUp() {
        // Only the encoded path chooses the answer; method and query are ignored. Any other path
        // gets code 0 with an empty data object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The join answer fixes room p7, live l7 and channel c7; the invite, kick and
                // push_msg assertions below expect exactly these ids.
                return MockResponse().setBody(
                    when (request.requestUrl!!.encodedPath) {
                        "/v3/video_room/pk_live/join" ->
                            """{"code":0,"data":{"room_id":"p7","live_id":"l7","mode":"110","channel_id":"c7","member":{"id":"me","nickname":"Me"}$roomExtra}}"""
                        "/v3/video_room/pk_live/push_msg" -> """{"code":0,"data":{"content":"wink"}}"""
                        "/v3/video_room_base/new_live_room/handle_ghost" -> """{"code":200,"data":{"live_members":[{"id":"g1","nickname":"Gee"}]}}"""
                        "/v3/video_room_base/new_live_room/kick_ghost" -> """{"code":200}"""
                        "/v3/video_room/pk_live/wait_invite" -> """{"code":0,"data":{"list":[{"id":"w1"},{"id":"w2"}]}}"""
                        "/v3/video_rooms/pk_live/foot_list" -> """{"code":0,"data":[{"member":{"id":"h1","nickname":"Lin"},"live_status":1}]}"""
                        else -> """{"code":0,"data":{}}"""
                    }
                )
            }
        }
        // The server must be started before server.url is read, and baseUrl then sends the app's
        // services to it.
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Drops services built for an earlier base URL, so the next calls reach this server.
        NetworkManager.resetData()
        // Saves the current member with the same id as the member in the join answer.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
    }

    @After
    fun tearDown() {
        // The room PK test stores a configuration under this key; clearing it here keeps that
        // configuration out of the next test.
        StorageManager.getPrimaryStore().putString("v3configuration", "")
        ConfigHolder.setV3Configuration(null)
        BeautyManager.select(null)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Alternately runs the main looper and sleeps 20 ms, so answers posted from OkHttp's threads
     * get handled. It stops once done() is true or 20 000 ms have passed, which is about 1 000
     * passes at most. It never fails by itself: the assertion that follows reports a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Looks one level down, into the child fragments of each of the activity's fragments, and
     * returns the first resumed PkLiveFragment. It returns null until the page has reached
     * resumed.
     */
    private fun pkPage(screen: BaseLiveRoomActivity): PkLiveFragment? =
        screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PkLiveFragment>().firstOrNull { it.isResumed }

    /** The PK room p7 opened by its link, with its page up and its answer shown. */
    private fun openRoom(): ActivityController<BaseLiveRoomActivity> {
        // A plain host activity; the page started by the link is read back through its shadow.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // handle must accept the link; the id and mode in the link are the room p7 and mode 110
        // that the other answers and assertions use.
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/pk_live_room?id=p7&mode=110")))
        var intent: android.content.Intent? = null
        // Keeps the first non-null started intent, so later idle passes cannot overwrite it.
        idleUntil { intent = intent ?: shadowOf(home).nextStartedActivity; intent != null }
        // The room activity is built from the exact intent the link started, so it receives the
        // link's arguments.
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        // The page shows the joined room, then asks for the members waiting for its invite.
        idleUntil { pkPage(controller.get()) != null && requests.any { path(it) == "/v3/video_room/pk_live/wait_invite" } }
        // The caller owns the controller and must pause, stop and destroy it, as each test does in
        // its finally block.
        return controller
    }

    private fun path(request: RecordedRequest) = request.requestUrl!!.encodedPath

    @Test
    fun inviteToolShowsTheWaitingCountAndInvitesALiveHost() {
        val controller = openRoom()
        try {
            val screen = controller.get()
            val tools = ToolService(pkPage(screen)!!)
            // The badge is filled from the wait_invite answer, which lists two ids (w1 and w2),
            // hence the count "2".
            val badge = tools.createSmallView(PresenterToolType.PK_INVITE, screen)!!
            idleUntil { badge.findViewById<TextView>(R.id.tv_invite_count)?.text?.toString() == "2" }
            assertEquals("2", badge.requireViewById<TextView>(R.id.tv_invite_count).text.toString())

            // Opens the invite list in the activity's fragment manager. foot_list answers one
            // member, h1 with live_status 1, hence one row.
            tools.onClick(PresenterToolType.PK_INVITE, screen)
            var list: RecyclerView? = null
            idleUntil {
                list = (screen.supportFragmentManager.findFragmentByTag("PkLiveInviteListDialog") as? PkLiveInviteListDialog)
                    ?.view?.findViewById(R.id.rv_pk_invite)
                list?.adapter?.itemCount == 1
            }
            val rows = list!!
            // RecyclerView binds view holders only when it is laid out; laying it out at 1080 by
            // 1200 gives row 0 a holder to click.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1200)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.pk_launch_action).performClick()
            idleUntil { ShadowToast.showedToast("PK邀请已发送") }

            // single also checks that exactly one invite was sent. live_id l7 comes from the join
            // answer, target_id h1 from foot_list, and source is sent as 0.
            val invite = requests.single { path(it) == "/v3/video_room/pk_live/pk/invite" }
            assertEquals("POST", invite.method)
            assertEquals(listOf("l7", "h1", "0"), listOf("live_id", "target_id", "source").map { invite.requestUrl!!.queryParameter(it) })
            assertTrue(ShadowToast.showedToast("PK邀请已发送"))
        } finally {
            // Runs even when an assertion fails, so the room activity is torn down before the
            // server shuts down.
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }

    @Test
    fun noTalkToolPutsAChosenOnMicMemberOutOfTheRoomsChannel() {
        val controller = openRoom()
        try {
            val screen = controller.get()
            val page = pkPage(screen)!!
            val tools = ToolService(page)
            // The no-talk tool becomes visible only after the room has loaded, so the click waits
            // for it.
            idleUntil { tools.getTool(PresenterToolType.PK_NO_TALK)!!.isShown() }

            tools.onClick(PresenterToolType.PK_NO_TALK, screen)
            // Lambdas rather than values, so each call looks the dialog up again: it may not exist
            // yet, and it is removed after the kick.
            val dialog = { page.childFragmentManager.findFragmentByTag("LiveMemberOnMicDialog") as? LiveMemberOnMicDialog }
            val members = { dialog()?.view?.findViewById<LinearLayout>(R.id.ll_on_mic_members) }
            idleUntil { (members()?.childCount ?: 0) > 0 }
            // The member list comes from handle_ghost; its form body must name the PK room type.
            val ghost = requests.single { path(it) == "/v3/video_room_base/new_live_room/handle_ghost" }
            assertTrue(ghost.body.readUtf8().contains("room_type=pk_room"))
            // Gee is the only nickname in the handle_ghost answer.
            assertEquals("Gee", (members()!!.getChildAt(0) as TextView).text.toString())

            // The row is selected first; the kick button then acts on that selection.
            members()!!.getChildAt(0).performClick()
            dialog()!!.requireView().requireViewById<TextView>(R.id.tv_on_mic_kick).performClick()
            // The dialog leaves the fragment manager after the kick answer arrives, which marks
            // the point where the kick request has been recorded.
            idleUntil { dialog() == null }

            val kick = requests.single { path(it) == "/v3/video_room_base/new_live_room/kick_ghost" }.body.readUtf8()
            // channel_id c7 comes from the join answer and target_ids g1 from handle_ghost; the
            // body is the failure message, so a mismatch shows what was sent.
            assertTrue(kick, kick.contains("room_type=pk_room") && kick.contains("channel_id=c7") && kick.contains("target_ids=g1"))
            assertTrue(ShadowToast.showedToast("踢出成功"))
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }

    @Test
    fun roomPkToolOpensTheMatchPageForTheRoom() {
        // Stored before openRoom, so the room reads it while loading. Its mode list holds 110, the
        // mode of both the link and the join answer, and is_open is true.
        StorageManager.getPrimaryStore().putString("v3configuration",
            """{"room_pk_config":{"mode":["110"],"start_match_url":"https://pk.test/match","is_open":true}}""")
        val controller = openRoom()
        try {
            val screen = controller.get()
            val tools = ToolService(pkPage(screen)!!)
            idleUntil { tools.getTool(PresenterToolType.PK_ROOM_PK)!!.isShown() }

            tools.onClick(PresenterToolType.PK_ROOM_PK, screen)
            // One idle pass, then the started page is read directly with no further wait.
            shadowOf(Looper.getMainLooper()).idle()

            val started = shadowOf(screen).nextStartedActivity
            // The match page address arrives in the url extra; its query must carry this room's id
            // and mode.
            val url = Uri.parse(started.getStringExtra("url"))
            assertEquals("pk.test", url.host)
            assertEquals("p7", url.getQueryParameter("room_id"))
            assertEquals("110", url.getQueryParameter("mode"))
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }

    @Test
    fun magicEmojiToolSendsTheChosenEmojiIntoTheRoomsChat() {
        // Adds a pk_room with its own room_id q1; the push_msg assertion below still expects the
        // page's room p7, not q1.
        roomExtra = ""","pk_room":{"room_id":"q1"}"""
        // Set in memory with a single emoji titled wink, so row 0 of the emoji list is that emoji.
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            masked_magic_emoji_open = true
            masked_magic_emoji = MaskedMagicEmojiBean().apply { emoji_list = listOf(MaskedMagicEmojiBean.EmojiBean().apply { show_title = "wink" }) }
        })
        val controller = openRoom()
        try {
            val screen = controller.get()
            val page = pkPage(screen)!!
            val tools = ToolService(page)
            idleUntil { tools.getTool(PresenterToolType.PK_MAGIC_EMOJI)!!.isShown() }

            tools.onClick(PresenterToolType.PK_MAGIC_EMOJI, screen)
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog's root view is the RecyclerView itself; it is laid out here so that row 0
            // gets a holder.
            val emojis = page.childFragmentManager.findFragmentByTag("PkMagicExpressionDialog")!!.requireView() as RecyclerView
            emojis.measure(0, 0); emojis.layout(0, 0, 1080, 600)
            emojis.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { ShadowToast.showedToast("魔法表情已发送") }

            val sent = requests.single { path(it) == "/v3/video_room/pk_live/push_msg" }.requestUrl!!
            // content is the emoji's show_title, and room_id and live_id come from the join
            // answer.
            assertEquals(listOf("p7", "l7", "wink", "magic_emoji"), listOf("room_id", "live_id", "content", "meta_type").map { sent.queryParameter(it) })
            assertTrue(ShadowToast.showedToast("魔法表情已发送"))
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }

    @Test
    fun beautyToolOpensTheBeautySettingsInARoomWithBeautyOn() {
        // Turns beauty on in the join answer.
        roomExtra = ""","beauty_switch":true"""
        BeautyManager.select("bytedance") // the go-live beauty preview's processor, which the room keeps
        val controller = openRoom()
        try {
            val screen = controller.get()
            val page = pkPage(screen)!!
            val tools = ToolService(page)
            idleUntil { tools.getTool(PresenterToolType.PK_BEAUTY)!!.isShown() }

            tools.onClick(PresenterToolType.PK_BEAUTY, screen)
            shadowOf(Looper.getMainLooper()).idle()

            // The beauty settings attach to the page's child fragment manager under the fragment's
            // own TAG.
            assertTrue(page.childFragmentManager.findFragmentByTag(BeautySettingFragment.TAG) is BeautySettingFragment)
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }
}
