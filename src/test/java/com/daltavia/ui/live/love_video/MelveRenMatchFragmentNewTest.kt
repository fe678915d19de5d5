package com.daltavia.ui.live.love_video

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import app.room.RoomMode
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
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
 * The 1v1 screen opened in match mode (as the permission step opens it) starts the match with the
 * server, polls for the matched room and, once the server has one, switches itself to the room.
 */
@RunWith(RobolectricTestRunner::class)
class MelveRenMatchFragmentNewTest {
    private val server = MockWebServer()
    private val requests = java.util.concurrent.CopyOnWriteArrayList<RecordedRequest>()
    /** Answers wait until the screen has left its window (released in the test). */
    private val offWindow = java.util.concurrent.CountDownLatch(1)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS)
                return MockResponse().setBody(
                    when (request.requestUrl!!.encodedPath) {
                        "/v3/video_room/love_room/match/start" -> """{"code":200,"isFree":0,"uniqueId":"u9"}"""
                        "/v3/video_room/love_room/info" ->
                            """{"room_id":"r7","live_id":"8","mode":"audio","channel_id":"c7","rtc_server":{"which":"2"},"live_members":[{"id":"me"},{"id":"p2"}]}"""
                        else -> "{}"
                    }
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; member_id = "me" })
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            room_1v1_income_config = V3Configuration.Room1v1IncomeConfig().apply { matching_check_room_status_interval = 50 }
        })
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        permission.PermissionModule.getPermissionStore()
    }

    @After
    fun tearDown() {
        offWindow.countDown()
        com.daltavia.core.rtc.RtcService.destroy()
        ConfigHolder.setV3Configuration(null)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun startedMatchSwitchesToTheMatchedRoom() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MelveRenActivity::class.java)
            .putExtra(MelveRenActivity.LOVE_VIDEO_MODE_KEY, MelveRenActivity.LOVE_VIDEO_MATCH)
            .putExtra(MelveRenActivity.LOVE_VIDEO_TARGET_ID, "p2")
            .putExtra(MelveRenActivity.LOVE_VIDEO_ROOM_MODE_KEY, RoomMode.audioMode())
        val controller = Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup()
        val screen = controller.get()
        assertTrue(screen.inMelveRenMatch())
        // Off a device Retrofit answers on OkHttp's thread: the screen leaves its window before the
        // answers land, where views take that thread's changes instead of a wrong-thread error.
        screen.windowManager.removeViewImmediate(screen.window.decorView)
        offWindow.countDown()

        // The screen's clock moves at most 15 s (the match gives up after 35 s); the wait itself is
        // bounded by the wall clock, as the match answers come on OkHttp's thread.
        val deadline = System.currentTimeMillis() + 20_000
        var moved = 0L
        while (!screen.inMelveRenRoom() && System.currentTimeMillis() < deadline) {
            if (moved < 15_000) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            moved += 50
            if (screen.inMelveRenRoom()) break
            Thread.sleep(20)
        }

        val start = requests.first { it.requestUrl!!.encodedPath == "/v3/video_room/love_room/match/start" }
        assertEquals("p2", start.requestUrl!!.queryParameter("target_id"))
        assertTrue(screen.inMelveRenRoom())
        assertEquals("r7", screen.getMelveRenRoomData()?.room_id)
        screen.windowManager.addView(screen.window.decorView, screen.window.attributes) // back on its window for the close
        controller.pause().stop().destroy()
    }
}
