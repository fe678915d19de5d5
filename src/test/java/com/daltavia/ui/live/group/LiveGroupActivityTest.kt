/*
 * Opens LiveGroupActivity through its show() intent, against a MockWebServer whose dispatcher
 * records every request in seen and answers the team fetch with teamAnswer. Each test builds the
 * room, then uses waitFor to idle the main looper until a view or the finishing state changes. It
 * then checks both the screen and the recorded request paths. The kick-out test depends on a
 * record in the app's primary store, keyed by the current member id, which tearDown removes. The
 * routes that scheme links need are registered inside the tests that use them.
 */
package com.daltavia.ui.live.group

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import app.schema.SyriVelDetailHandler
import app.schema.SyriVelTabHandler
import chatroom.ChatRoomKickOutEvent
import im.chat.StandInImService
import org.koin.core.context.GlobalContext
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
import com.daltavia.model.ext.ExtCurrentMember
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The small-team room opened from a profile joins the team (team name shown; a failed fetch shows the
 * failure text); a manager's kick-out from the team's chat room closes it and keeps the member out; the
 * small_team_target_tab link leaves the room.
 */
@RunWith(RobolectricTestRunner::class)
class LiveGroupActivityTest {
    private val server = MockWebServer()
    /**
     * The dispatcher adds requests from the server's thread while the test reads them on its own
     * thread, hence a copy-on-write list.
     */
    private val seen = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * This is a var so a test can swap the answer before opening the room. The dispatcher reads it
     * at request time.
     */
    private var teamAnswer = MockResponse().setBody("""{"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","role":"audience"}""")

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                // Every path other than the team fetch gets an empty JSON object.
                return if (request.path!!.startsWith("/v3/small_teams/get")) teamAnswer else MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        // The kick-out record is kept in the app's store, which outlives the test.
        storage.StorageManager.primaryStore.remove("kicked_out_rooms_" + ExtCurrentMember.mine(RuntimeEnvironment.getApplication()).id)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls up to 400 rounds of 25 ms, about ten seconds, and returns without failing on timeout.
     * The asserts after each call report any failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun openRoom(teamId: String = "t1"): LiveGroupActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveGroupActivity.show(from, teamId)
        val intent = shadowOf(from).nextStartedActivity
        // Kept off a window: the team's answer lands on OkHttp's thread, where an attached window would
        // refuse it and cut the join short.
        return Robolectric.buildActivity(LiveGroupActivity::class.java, intent).create().start().resume().get()
    }

    @Test
    fun joinsTheTeamThenLeavesByLink() {
        val room = openRoom()
        val title = room.findViewById<TextView>(R.id.live_group_title)!!
        waitFor { title.text.isNotEmpty() }
        assertEquals("周末歌友会", title.text.toString())
        // The room's team fetch is the first recorded request, and it asks with join_channel=true.
        assertTrue(seen.first().path!!.startsWith("/v3/small_teams/get?id=t1&join_channel=true"))

        // The target-tab route is registered just before the link is handled. handle must return
        // true for the link to count as taken.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/small_team_target_tab"] = RouteItem("/schema/small_team_target_tab", InjectionType.COMPONENT, SyriVelTabHandler::class.java)
        })
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/small_team_target_tab?tab_id=2")))
        waitFor { room.isFinishing }
        assertTrue(room.isFinishing)
    }

    @Test
    fun failedFetchShowsTheFailureText() {
        // The answer is swapped before openRoom, so the room's first fetch fails with HTTP 500.
        teamAnswer = MockResponse().setResponseCode(500).setBody("""{"code":500,"error":"busy"}""")
        val room = openRoom()
        val loading = room.findViewById<TextView>(R.id.live_group_loading)!!
        waitFor { loading.text.startsWith("请求失败") }
        assertTrue(loading.text.toString(), loading.text.startsWith("请求失败"))
    }

    @Test
    fun managerKickOutClosesTheRoomAndBlocksRejoining() {
        // Team t9 uses chat room c9, so the kick-out below targets the chat room this room joined.
        teamAnswer = MockResponse().setBody("""{"small_team_id":"t9","nickname":"夜猫子","chat_room_id":"c9","role":"audience"}""")
        val room = openRoom("t9")
        val title = room.findViewById<TextView>(R.id.live_group_title)!!
        waitFor { title.text.isNotEmpty() }

        GlobalContext.get().get<StandInImService>()
            .kickOut("c9", ChatRoomKickOutEvent.KickOutReason.KICK_OUT_BY_MANAGER, mapOf("reason" to "1"))
        waitFor { room.isFinishing }
        assertTrue(room.isFinishing)

        // Reopening t9 shows the kicked-out text with no wait. A count of 1 means the second room
        // never fetched the team.
        val again = openRoom("t9")
        val loading = again.findViewById<TextView>(R.id.live_group_loading)!!
        assertEquals(again.getString(R.string.live_group_kicked_out), loading.text.toString())
        assertEquals(1, seen.count { it.path!!.startsWith("/v3/small_teams/get") })
    }

    @Test
    fun detailLinkShowsTheTeamThenEntersItsRoom() {
        // Only the detail route is registered here. The detail page fetches with
        // join_channel=false, unlike the room.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/enter_group_detail"] = RouteItem("/schema/enter_group_detail", InjectionType.COMPONENT, SyriVelDetailHandler::class.java)
        })
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/enter_group_detail?id=t1")))
        val detail = Robolectric.buildActivity(GroupDetailActivity::class.java, shadowOf(home).nextStartedActivity).create().start().resume().get()
        val name = detail.findViewById<TextView>(R.id.group_detail_name)!!
        waitFor { name.text.isNotEmpty() }
        assertEquals("周末歌友会", name.text.toString())
        assertTrue(seen.first().path!!.startsWith("/v3/small_teams/get?id=t1&join_channel=false"))

        // Entering passes the team id on as the small_team_id extra of the LiveGroupActivity
        // intent.
        detail.findViewById<TextView>(R.id.group_detail_enter)!!.performClick()
        val room = shadowOf(detail).nextStartedActivity
        assertEquals(LiveGroupActivity::class.java.name, room.component?.className)
        assertEquals("t1", room.getStringExtra("small_team_id"))
    }
}
