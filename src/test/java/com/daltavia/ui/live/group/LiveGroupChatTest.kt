/*
 * Opens LiveGroupActivity for team t1 against a MockWebServer that records each request and gives
 * content only to the team fetch. openRoom keeps its controller in opened so tearDown can close
 * the room. It returns only after waiting for the title to be filled. Tests then either read the
 * recorded send request, call the manager's RTC event handler directly with a volume report, or
 * sign in and preset a kick-out time so the room closes. The last case then reads the analytics
 * log lines.
 */
package com.daltavia.ui.live.group

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.login.bean.KickoutEvent
import com.daltavia.utils.PreferenceUtils
import im.ImManager
import com.daltavia.ui.live.group.manager.LiveGroupManager
import io.agora.rtc2.IRtcEngineEventHandler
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
import org.robolectric.shadows.ShadowLog
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The small-team room's input and mic lines: the input line sends a text to the team, and the members speaking
 * on the mic are named.
 */
@RunWith(RobolectricTestRunner::class)
class LiveGroupChatTest {
    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * This stays null when a test never opened a room, and tearDown's safe calls then skip the
     * lifecycle steps.
     */
    private var opened: ActivityController<LiveGroupActivity>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                // Every other path answers an empty JSON object.
                return if (request.path!!.startsWith("/v3/small_teams/get"))
                    MockResponse().setBody("""{"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","role":"audience"}""")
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
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Up to 400 rounds of 25 ms. It returns without failing if the condition never holds.
     */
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
        val title = room.findViewById<TextView>(R.id.live_group_title)!!
        // Waiting for the title means the team answer has been applied before the test acts.
        waitFor { title.text.isNotEmpty() }
        return room
    }

    @Test
    fun theInputLineSendsATextToTheTeam() {
        val room = openRoom()
        room.findViewById<EditText>(R.id.live_group_input)!!.setText("一起唱歌吧")
        room.findViewById<TextView>(R.id.live_group_send)!!.performClick()
        // The send request is found by its path prefix. first() picks the earliest if more than
        // one was sent.
        waitFor { seen.any { it.path!!.startsWith("/v3/small_teams/send_msg") } }
        val sent = seen.first { it.path!!.startsWith("/v3/small_teams/send_msg") }
        // The query carries team id t1 and meta_type=text, and the body carries the typed text.
        assertTrue(sent.path, sent.path!!.startsWith("/v3/small_teams/send_msg?id=t1&meta_type=text"))
        assertTrue(sent.body.readUtf8().contains("一起唱歌吧"))
    }

    @Test
    fun theMemberSpeakingOnTheMicIsNamed() {
        val room = openRoom()
        // The engine reports member 7 (uid 7) speaking.
        val remote = IRtcEngineEventHandler.AudioVolumeInfo().also { it.uid = 7; it.volume = 120 }
        (room.liveGroupManager as LiveGroupManager).rtcEventHandler.onAudioVolumeIndication(arrayOf<IRtcEngineEventHandler.AudioVolumeInfo?>(remote), 120)
        // The handler was called on the test thread, with no engine behind it. The label formats
        // live_group_speaking with the uid as text: uid 7 becomes "7".
        val speakers = room.findViewById<TextView>(R.id.live_group_speakers)!!
        waitFor { speakers.text.isNotEmpty() }
        assertEquals(room.getString(R.string.live_group_speaking, "7"), speakers.text.toString())
    }

    @Test
    fun aMemberKickedOutOfTheTeamsChatRoomIsNotReportedAsEntered() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SignedInApp.start(app)
        ImManager.getService()!!.login(false, false, null)
        // The kick-out time for chat room c1 is saved before the room opens, so entering finds the
        // member already kicked out.
        KickoutEvent.setKickoutTime(app, "c1", "管理员踢出")
        try {
            val room = openRoom()
            waitFor { room.isFinishing }
            // Only SensorsTracker log lines that start with "track enter_room " are kept.
            val entries = ShadowLog.getLogsForTag("SensorsTracker").map { it.msg }.filter { it.startsWith("track enter_room ") }
            // Comparing against listOf(false) fails on zero entries, on two entries, or on one
            // entry that reports is_success true.
            assertEquals(entries.toString(), listOf(false), entries.map { it.contains("\"is_success\":true") })
        } finally {
            // Saving null clears the stored kick-out time for u1 and c1, which would otherwise
            // outlive the test.
            PreferenceUtils.save(app, "kicked_out_time_u1_c1", null)
        }
    }
}
