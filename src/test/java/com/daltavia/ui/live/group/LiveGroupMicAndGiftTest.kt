/*
 * Opens LiveGroupActivity for team t1 with the current member saved as me. The dispatcher answers
 * by path: the team fetch lists two mics (mic9 held by me, mic2 held by Ann), the mic finish
 * answer lists only mic2, and the gift list holds one gift with id 5. The mic test clicks the mic
 * button twice and checks the finish and switch requests. The gift test picks the first row of two
 * AlertDialogs in turn, first a member and then a gift.
 */
package com.daltavia.ui.live.group

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** The small-team room's mic button leaves the member's mic and takes one again; its gift button sends a gift to a mic member. */
@RunWith(RobolectricTestRunner::class)
class LiveGroupMicAndGiftTest {
    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()
    private var opened: ActivityController<LiveGroupActivity>? = null
    /**
     * %s takes the contents of the lives array, so each answer below fills in its own mic list.
     */
    private val team = """{"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","role":"audience","lives":[%s]}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    path.startsWith("/v3/small_teams/get") ->
                        team.format("""{"id":"mic9","member":{"id":"me"}},{"id":"mic2","member":{"id":"p2","nickname":"Ann"}}""")
                    // The finish answer lists only mic2. After it, the test expects the button to
                    // show the take label.
                    path.startsWith("/v3/mic/small_teams/mic/finish") -> team.format("""{"id":"mic2","member":{"id":"p2","nickname":"Ann"}}""")
                    path.startsWith("/v3/gifts/gift_list") -> """{"gift_list":[{"id":5,"name":"玫瑰"}]}"""
                    else -> "{}"
                })
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // The id me matches mic9's member, so the room finds a mic of the member's own and offers
        // to leave it. tearDown saves a blank member back.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
    }

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun openRoom(): LiveGroupActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveGroupActivity.show(from, "t1")
        val controller = Robolectric.buildActivity(LiveGroupActivity::class.java, shadowOf(from).nextStartedActivity)
        opened = controller
        val room = controller.create().start().resume().get()
        val mic = room.findViewById<TextView>(R.id.live_group_mic)!!
        // openRoom waits until the mic button shows the leave label, meaning the team answer with
        // mic9 has been applied, or until the wait runs out.
        waitFor { mic.text.toString() == room.getString(R.string.live_group_mic_leave) }
        return room
    }

    /**
     * Waits for a request with the given prefix and returns the first match. If none arrived, it
     * throws with every recorded path in the message.
     */
    private fun request(prefix: String): RecordedRequest {
        waitFor { seen.any { it.path!!.startsWith(prefix) } }
        return seen.firstOrNull { it.path!!.startsWith(prefix) } ?: throw AssertionError(seen.map { it.path }.toString())
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog, then clicks its first row. The row's
     * view is built from the adapter for position 0. dialog is a var because the lambda assigns
     * it.
     */
    private fun pickFirstItem(): AlertDialog {
        var dialog: AlertDialog? = null
        waitFor { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true }
        val list = dialog!!.listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        return dialog!!
    }

    @Test
    fun theMicButtonLeavesAndTakesAMic() {
        val room = openRoom()
        val mic = room.findViewById<TextView>(R.id.live_group_mic)!!
        mic.performClick()
        // The finish request names the member's own mic, mic9.
        assertEquals("/v3/mic/small_teams/mic/finish?mic_id=mic9", request("/v3/mic/small_teams/mic/finish").path)
        waitFor { mic.text.toString() == room.getString(R.string.live_group_mic_take) }
        mic.performClick()
        // The switch request carries team id t1, the member me as target_id, and type=1.
        assertEquals("/v3/mic/small_teams/mic/switch?id=t1&target_id=me&type=1", request("/v3/mic/small_teams/mic/switch").path)
    }

    @Test
    fun theGiftButtonSendsAGiftToAMicMember() {
        val room = openRoom()
        room.findViewById<TextView>(R.id.live_group_gift)!!.performClick()
        val members = pickFirstItem()
        // The first row is Ann, not the member's own mic9 entry, even though that entry comes
        // first in the team answer.
        assertEquals("Ann", members.listView.adapter.getItem(0).toString())
        assertTrue(request("/v3/gifts/gift_list").path!!.contains("scene=small_team"))
        // Waits until a new dialog replaces the member list. The gift list is picked from next.
        waitFor { ShadowDialog.getLatestDialog() !== members }
        pickFirstItem()
        val sent = request("/v3/gift/5").body.readUtf8()
        // The gift id 5 is in the path. The body names Ann's id p2, the small_team scene and a
        // count of 1.
        assertTrue(sent, sent.contains("target_id=p2") && sent.contains("scene_type=small_team") && sent.contains("count=1"))
    }
}
