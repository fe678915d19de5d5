/*
 * Drives LiveGroupActivity under Robolectric against a MockWebServer. The dispatcher records every
 * request and answers the team lookup with the current `team` fields, so each test edits `team`
 * before openRoom to pick the role, join status or background. openRoom launches the room from a
 * plain activity and waits for the team answer. chatRoomSays then pushes JSON through the IM
 * service held in Koin as if chat room c1 sent it. The tests read the chat list, apply count, join
 * button, effect line and root background, and tearDown destroys the room and restores the network
 * config.
 */
package com.daltavia.ui.live.group

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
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
import testsupport.AnswersLanded
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The small-team room's chat-room events as the manager hands them to the room: a chat line shows in the chat list,
 * the join-request count reaches the leader, a member who may join applies, gifts, entries and world broadcasts
 * show in the effect line, and the team's cached background fills the screen.
 */
@RunWith(RobolectricTestRunner::class)
class LiveGroupRoomEventsTest {
    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Body fields without braces: the dispatcher wraps them as "{$team}", so the default answer is
     * an audience member of team t1 whose chat room is c1. The value is read when the request
     * arrives, which is why tests reassign it before calling openRoom.
     */
    private var team = """"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","role":"audience""""
    private var opened: ActivityController<LiveGroupActivity>? = null
    private var cached: File? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                // Only the team lookup gets the team body; join requests and every other path get
                // {} and are just recorded.
                return if (request.path!!.startsWith("/v3/small_teams/get")) MockResponse().setBody("{$team}")
                else MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        // Leaving the room drops its listeners from the IM stand-in, which outlives the test.
        opened?.pause()?.stop()?.destroy()
        cached?.delete()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Alternates running due main-looper tasks with 25 ms sleeps, for at most 400 rounds (about 10
     * s). On timeout it returns quietly, leaving the failure to the assertion that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /** Opens the room and waits until the team's answer is handled (the chat room's listeners are then in). */
    private fun openRoom(): LiveGroupActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveGroupActivity.show(from, "t1")
        // The room is built from the intent LiveGroupActivity.show started, so it gets the same
        // extras a real launch would.
        val controller = Robolectric.buildActivity(LiveGroupActivity::class.java, shadowOf(from).nextStartedActivity)
        opened = controller
        val room = controller.create().start().resume().get()
        val title = room.findViewById<TextView>(R.id.live_group_title)!!
        waitFor { title.text.isNotEmpty() }
        AnswersLanded.await()
        return room
    }

    private fun chatRoomSays(json: String) {
        // Chat room id c1 matches the team's chat_room_id, and sender u7 matches the ids in the
        // tests' JSON. The looper is idled so work the room posts to the main thread runs before
        // the caller checks the screen.
        GlobalContext.get().get<StandInImService>().receiveCustom(json, "c1", "u7")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aChatRoomLineShowsInTheChatList() {
        val room = openRoom()
        // A chat line reads as nickname, a full-width colon, then the content: 小明 and 大家晚上好 give
        // 小明：大家晚上好.
        chatRoomSays("""{"content":"大家晚上好","member":{"id":"u7","nickname":"小明"}}""")
        val chat = room.findViewById<LinearLayout>(R.id.live_group_chat)!!
        waitFor { chat.childCount > 0 }
        assertEquals("小明：大家晚上好", (chat.getChildAt(chat.childCount - 1) as TextView).text.toString())
    }

    @Test
    fun theLeaderSeesTheJoinRequestCount() {
        // The leader role must be in place before openRoom, since the dispatcher reads team only
        // when the lookup arrives.
        team = """"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","role":"leader""""
        val room = openRoom()
        chatRoomSays("""{"msgType":"ROOM_APPLY_COUNT_CHANGE","count":3}""")
        val count = room.findViewById<TextView>(R.id.live_group_apply_count)!!
        waitFor { count.text.isNotEmpty() }
        // The expected text comes from the same format resource with count 3, so the check does
        // not depend on the wording.
        assertEquals(room.getString(R.string.live_group_apply_count, 3), count.text.toString())
        assertEquals(View.VISIBLE, count.visibility)
    }

    @Test
    fun aMemberWhoMayJoinAppliesToTheTeam() {
        // join_status join is the state under which the join button is expected to be visible.
        team = """"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","role":"audience","join_status":"join""""
        val room = openRoom()
        val join = room.findViewById<TextView>(R.id.live_group_join)!!
        assertEquals(View.VISIBLE, join.visibility)
        join.performClick()
        AnswersLanded.await()
        // Exact path: team id t1 and the source small_team_room as query parameters.
        assertTrue(seen.any { it.method == "POST" && it.path == "/v3/small_teams/join_request?id=t1&source=small_team_room" })
    }

    @Test
    fun giftsEntriesAndBroadcastsShowInTheEffectLine() {
        val room = openRoom()
        // All three events share one TextView, so each later event replaces the text of the one
        // before.
        val effect = room.findViewById<TextView>(R.id.live_group_effect)!!
        chatRoomSays("""{"msgType":"SEND_GIFT_ROSE","account":"u7","member":{"id":"u7","nickname":"小明"},"giftConsumeRecord":{"gift":{"name":"玫瑰","price":1}}}""")
        waitFor { effect.text.isNotEmpty() }
        assertEquals(room.getString(R.string.live_group_gift_sent, "小明", "玫瑰"), effect.text.toString())

        chatRoomSays("""{"msgType":"ROLE_ENTER_ROOM","special_effect":{"member":{"nickname":"小红"},"special_effect":{"rank_name":"骑士"}}}""")
        // No waitFor is needed here, because chatRoomSays already idled the looper. The text is
        // the rank name, a space, the nickname and the entry suffix: 骑士 and 小红 give 骑士 小红：进入了房间.
        assertEquals("骑士 小红：进入了房间", effect.text.toString())

        chatRoomSays("""{"msgType":"HORIZONTAL_SCROLL_WORLD_BOARDCAST","content":"全服广播：周末歌会开始啦"}""")
        assertEquals("全服广播：周末歌会开始啦", effect.text.toString())
    }

    @Test
    fun theTeamsCachedBackgroundFillsTheScreen() {
        // A background downloaded on an earlier visit lies in the app's background folder under the url's name.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        cached = File(context.filesDir, "background/pic.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The server answers this url with {}, which is no image, so a bitmap background can only
        // come from the file written above.
        team = """"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","role":"audience","background_url":"${server.url("/bg/pic.png")}""""
        val room = openRoom()
        val root = room.findViewById<LinearLayout>(R.id.live_group_root)!!
        waitFor { root.background is BitmapDrawable }
        assertTrue(root.background is BitmapDrawable)
    }
}
