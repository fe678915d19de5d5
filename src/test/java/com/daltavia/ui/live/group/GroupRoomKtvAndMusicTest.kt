package com.daltavia.ui.live.group

import account.AccountHelper
import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.configuration.DownloadUtil
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.core.rtc.RtcService
import com.daltavia.ui.live.group.view.LiveGroupKTVView
import im.ImManager
import im.chat.StandInImService
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import testsupport.ShadowAgoraRtcEngine
import java.io.File
import java.time.Duration

/**
 * The small-team room in KTV mode shows its KTV panel: when the chat room tells that the member's own picked song
 * is up, it downloads its files, counts down and plays through the room's RTC engine with its lyrics; in music mode
 * the player's music dialog lists the device's songs and a tap mixes one into the room.
 */
@RunWith(RobolectricTestRunner::class)
class GroupRoomKtvAndMusicTest {

    /** The music file the room's RTC engine mixes now. */
    private fun mixing(): String? = ShadowAgoraRtcEngine.mixing

    private val server = MockWebServer()
    private var team = ""

    @Before
    fun setUp() {
        testsupport.SignedInApp.start(RuntimeEnvironment.getApplication())
        // The member's IM is signed in, as the app does on start, so the room's chat room takes them in.
        AccountHelper.getAccountService().apply { id = "u1"; token = "t1" }
        ImManager.getService()!!.login(false, false, null)
        server.start()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.startsWith("/v3/small_teams/get") -> MockResponse().setBody(team)
                    path == "/files/m1.lrc" -> MockResponse().setBody("[00:00.00]晴天\n[00:01.00]故事的小黄花")
                    path.startsWith("/files/") -> MockResponse().setBody("mp3 bytes")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        RtcService.destroy("test")
        ImManager.getService()!!.logout()
        AccountHelper.getAccountService().apply { id = ""; token = "" }
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** Idles the main looper, moving its clock by [tick] each round (none by default), until [condition] holds. */
    private fun waitFor(tick: Duration = Duration.ZERO, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(tick)
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun openRoom(body: String, test: (LiveGroupActivity) -> Unit) {
        team = body
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveGroupActivity.show(from, "t1")
        // Kept off a window: the answers land on OkHttp's thread.
        val controller = Robolectric.buildActivity(LiveGroupActivity::class.java, shadowOf(from).nextStartedActivity).create().start().resume()
        try {
            test(controller.get())
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }

    @Test
    fun theMembersSongComingUpCountsDownAndPlaysWithItsLyrics() {
        val files = server.url("/files/").toString()
        openRoom("""{"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","channel_id":"ch1","mode":"ktv",
            "role":"audience","lives":[{"id":"l1","member":{"id":"u1","nickname":"n"}}],"ktv":{"selected_count":1}}""") { room ->
            val ktv = room.findViewById<LiveGroupKTVView>(R.id.live_group_ktv_view)!!
            val manager = room.liveGroupManager as com.daltavia.ui.live.group.manager.LiveGroupManager
            // Once in the chat room the room loads its members; then it joins its RTC channel.
            waitFor(Duration.ofMillis(200)) { manager.getRtcService()?.isJoinChannelInvoked() == true }
            assertTrue(manager.getRtcService()?.isJoinChannelInvoked() == true)

            // The chat room tells that the member's own picked song is up.
            GlobalContext.get().get<StandInImService>().receiveCustom("""{"msgType":"MIC_STATUS_CHANGE","syriVelKTV":
                {"mode":"ktv","ktv":{"selected_count":1,"program":{"id":"p1","musicId":"m1","name":"晴天",
                "music":"${files}m1.mp3","lyric":"${files}m1.lrc","member":{"id":"u1","nickname":"n"}}}}}""", "c1", "u7")
            waitFor { ktv.binding?.titleText?.text?.toString() == "即将演唱：晴天" }
            assertEquals("即将演唱：晴天", ktv.binding!!.titleText.text.toString())

            // The five-second countdown runs on the panel's handler while the files download.
            waitFor(Duration.ofMillis(200)) { mixing() != null }
            assertEquals(File(DownloadUtil.musicPath, "m1.mp3").absolutePath, File(mixing()!!).absolutePath)
            assertEquals("正在演唱：晴天", ktv.binding!!.titleText.text.toString())
            assertEquals(View.VISIBLE, ktv.binding!!.lyricContainer.visibility)
            assertTrue(ktv.binding!!.normalLyricView.text.toString(), ktv.binding!!.normalLyricView.text.startsWith("晴天"))
        }
    }

    @Test
    fun thePlayersMusicDialogListsLocalSongsAndMixesThePickedOne() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val song = File(Environment.getExternalStorageDirectory(), "Music/稻香.mp3").apply { parentFile!!.mkdirs(); writeText("mp3 bytes") }
        openRoom("""{"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","channel_id":"ch1","mode":"music","role":"audience",
            "music":{"name":"稻香","member":{"id":"u1"}}}""") { room ->
            val entry = room.findViewById<TextView>(R.id.live_group_music)!!
            val manager = room.liveGroupManager as com.daltavia.ui.live.group.manager.LiveGroupManager
            // Once in the chat room the room loads its members; then it joins its RTC channel.
            waitFor { entry.visibility == View.VISIBLE && manager.getRtcService()?.isJoinChannelInvoked() == true }
            entry.performClick()

            val dialog = ShadowDialog.getLatestDialog()!!
            val list = dialog.findViewById<RecyclerView>(R.id.music_dialog_list)!!
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1600)
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.music_item_name)!!.text.toString() == "稻香" }

            row.performClick()
            assertEquals(song.absolutePath, mixing())
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun thePlayersMusicDialogListsLocalSongsWhileOffline() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        File(Environment.getExternalStorageDirectory(), "Music/稻香.mp3").apply { parentFile!!.mkdirs(); writeText("mp3 bytes") }
        openRoom("""{"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","channel_id":"ch1","mode":"music","role":"audience",
            "music":{"name":"稻香","member":{"id":"u1"}}}""") { room ->
            val entry = room.findViewById<TextView>(R.id.live_group_music)!!
            waitFor { entry.visibility == View.VISIBLE }
            // The device loses its network; the songs on it are still there to scan.
            shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            entry.performClick()

            val list = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.music_dialog_list)!!
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            assertEquals(1, list.adapter?.itemCount)
        }
    }
}
