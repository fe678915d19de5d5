/*
 * Builds ToolService on a bare fragment inside a plain FragmentActivity. It checks that
 * ToolService maps tool types to their tool classes. It checks that a tool's visibility follows
 * the activity-scoped LiveRoomViewModel. It checks that a click opens a dialog whose first request
 * reaches the mock server. Each test queues one response, because takeRequest reads only the first
 * request. The finally blocks destroy the activity and wait on AnswersLanded before tearDown shuts
 * the server down.
 */
package com.daltavia.feature.live.matchroom.presentertools

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.core.liveroom.repo.bean.PermissionControlState
import com.obrovan.core.liveroom.ui.invite.send.LiveMemberOnMicDialog
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import liveroom.LiveRoomViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The match room's presenter tools come from their /live/presenter_tool routes through ToolService;
// the no-talk help shows while the entered room allows it, and a tap lists who is on the mic.
@RunWith(RobolectricTestRunner::class)
class MatchRoomPresenterToolsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun noTalkToolOpensTheOnMicMembers() {
        // This single queued answer serves the first request, which the test expects at
        // handle_ghost.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"list":[]}}"""))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val host = Fragment()
            controller.get().supportFragmentManager.beginTransaction().add(host, "tools").commitNow()
            // The host is committed synchronously first, so ToolService and getActivityViewModel
            // work on an attached fragment.
            val service = ToolService(host)
            val tool = service.getTool(PresenterToolType.NO_TALK)!!
            assertTrue(tool is NoTalkTool)
            assertTrue(service.getTool(PresenterToolType.LAUGHTER) is LaughterTool)
            // What EnterRoomCoroutine sets for the room's presenter.
            host.getActivityViewModel<LiveRoomViewModel>().permissionStateFlow.value = PermissionControlState(noTalk = true)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(tool.isShown())

            service.onClick(PresenterToolType.NO_TALK, controller.get())
            shadowOf(Looper.getMainLooper()).idle()
            // The on-mic dialog lands in the host's child manager, not in the activity's manager.
            assertTrue(host.childFragmentManager.findFragmentByTag("LiveMemberOnMicDialog") is LiveMemberOnMicDialog)
            // Waits up to 10 seconds. A null result means nothing was sent, and the !! fails the
            // test.
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertEquals("/v3/video_room_base/new_live_room/handle_ghost", request.requestUrl!!.encodedPath)
            // room_type may be in the query or in the form body, so both are joined before the
            // check.
            val sent = request.requestUrl.toString() + " " + request.body.readUtf8()
            assertTrue(sent, sent.contains("room_type=blind_date"))
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }

    // A tap on the KTV tool routes to /live/ktv_songs_dialog, whose consumer shows the room's song picker
    // over the room; the picker asks the song server for the KTV room's hot songs.
    @Test
    fun ktvToolOpensTheSongPicker() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[]}"""))
        router.Router.getContext() // the router follows this app's activities, as after the app's start
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val host = Fragment()
            controller.get().supportFragmentManager.beginTransaction().add(host, "tools").commitNow()
            val service = ToolService(host)
            assertTrue(service.getTool(PresenterToolType.KTV) is KtvTool)
            shadowOf(Looper.getMainLooper()).idle()

            service.onClick(PresenterToolType.KTV, controller.get())
            shadowOf(Looper.getMainLooper()).idle()
            // Unlike the on-mic dialog, the song picker is added to the activity's fragment
            // manager under ktvSongDialog.
            assertTrue(controller.get().supportFragmentManager.findFragmentByTag("ktvSongDialog") is com.daltavia.ui.live.video.ktv.KTVSongDialogFragment)
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertEquals("/v3/video_rooms_new/ktv/music_hot_list", request.requestUrl!!.encodedPath)
            // The mode parameter must equal whatever KtvDialogArgs.dialogArgument() returns, not a
            // fixed literal.
            assertEquals(app.ktv.KtvDialogArgs.dialogArgument(), request.requestUrl!!.queryParameter("mode"))
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }
}
