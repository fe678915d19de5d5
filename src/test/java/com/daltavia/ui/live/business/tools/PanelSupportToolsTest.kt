/*
 * Drives the presenter's more-tools panel in a bare FragmentActivity and checks what each tool
 * tapped there sends or opens. The tools covered are upload avatar, online support, screen
 * recording and screen report. One mock server records every path into a thread-safe list and
 * answers by path. openPanel places the panel through ToolService and the room_gift_container
 * view, and waitFor polls the main looper up to ten seconds. Tests that enter a room reset
 * LiveRoomHolder afterwards because it is shared state, and the V3 configuration set by the
 * support test is cleared in tearDown.
 */
package com.daltavia.ui.live.business.tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.liveroom.api.LiveRoomService
import app.liveroom.service.LiveRoomHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.ConfigHolder
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import kotlinx.coroutines.runBlocking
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
import filecache.CacheDirs
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

// The presenter's upload-avatar, online-support and screen-recording tools, tapped in the room's
// more-tools panel (/live/live_more_tools), which makes each tool from its /live/presenter_tool route.
@RunWith(RobolectricTestRunner::class)
class PanelSupportToolsTest {
    private val server = MockWebServer()
    /**
     * The dispatcher adds paths from the mock server's thread while the test reads them, so a
     * copy-on-write list is used.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before answering, so even requests whose answer goes unused are counted
                // by the path filters in the tests.
                paths.add(request.path!!)
                return MockResponse().setBody(when {
                    request.path!!.contains("/upload_avatar") -> """{"code":0}"""
                    // The token answer has no code/data wrapper. Its tok1 is the value the support
                    // page URL must carry.
                    request.path!!.startsWith("/v3/ghb/token") -> """{"ghb_token":"tok1"}"""
                    request.path!!.startsWith("/v2/cupid_alarms") -> """{"code":0}"""
                    else -> """{"code":0,"data":{"mode":13,"live_mode":13,"room_id":77,"live_id":5,"status":"live",
                        "chat_room_id":"im77","rtc_server":{"channel_id":"ch77"},
                        "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"}}}"""
                })
            }
        }
        server.start()
        // Here the network data is reset before the base URL is set, whereas the other tests in
        // this document set the URL first.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Clears the configuration the online-support test installs, so no later test sees its
        // service URL.
        ConfigHolder.setV3Configuration(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun openPanel(activity: FragmentActivity): LiveMoreToolsFragment {
        // The panel is placed into the view with this id, so the content view must exist before
        // MORE_TOOLS is tapped.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.room_gift_container })
        val host = Fragment()
        // A headless fragment added by tag only, used just to give ToolService a fragment to work
        // from.
        activity.supportFragmentManager.beginTransaction().add(host, "room").commitNow()
        ToolService(host).onClick(PresenterToolType.MORE_TOOLS, activity)
        // Lets the panel's fragment transaction and its first layout run before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the tap added no fragment under the PANEL tag.
        return activity.supportFragmentManager.findFragmentByTag(MoreToolsTool.PANEL) as LiveMoreToolsFragment
    }

    /**
     * Never fails on its own. After ten seconds it just returns, and the caller's assertion
     * reports the timeout.
     */
    private fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun uploadAvatarToolAsksTheEnteredRoomForAvatars() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            // The room is entered before the panel opens, so the tool sees room 77 when tapped.
            runBlocking { GlobalContext.get().get<LiveRoomService>().enterLiveRoom(13, 77L, 5L, null, "im77") }
            val panel = openPanel(activity)
            panel.toolService.onClick(PresenterToolType.UPLOAD_AVATAR, activity)
            waitFor { ShadowToast.getTextOfLatestToast() == "发送成功" }
            assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
            // Exactly one avatar request, with room id 77 from the entered room in its path.
            assertEquals(listOf("/v3/video_rooms_new/77/upload_avatar"), paths.filter { it.contains("upload_avatar") })
        } finally {
            controller.pause().stop().destroy()
            AnswersLanded.await()
            // LiveRoomHolder is process-wide, so the entered room and host are cleared after the
            // activity is gone.
            LiveRoomHolder.setRoom(null, "test")
            LiveRoomHolder.setHostMember(null)
        }
    }

    @Test
    fun onlineServiceToolOpensTheCustomerServicePage() {
        // The service page URL comes from this configuration, so it must be set before the tool is
        // tapped.
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            daltavia_h5_setting = V3Configuration.DaltaviaH5Setting().apply { wallet_matchmaker_service = "https://cs.example/chat" }
        })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            openPanel(activity).toolService.onClick(PresenterToolType.ONLINE_SERVICE, activity)
            var started: Intent? = null
            // nextStartedActivity removes the intent it returns, so the first one found is kept
            // with ?: instead of being polled away.
            waitFor { started = started ?: shadowOf(activity.application).nextStartedActivity; started != null }
            assertEquals(DetailWebViewActivity::class.java.name, started!!.component!!.className)
            // The URL must keep the configured base and carry token tok1 from the /v3/ghb/token
            // answer. The message argument prints the actual URL on failure.
            assertTrue(started!!.getStringExtra("url")!!, started!!.getStringExtra("url")!!.startsWith("https://cs.example/chat?queue=244&token=tok1"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun recordingToolRecordsOnceTheCaptureIsAllowed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            val panel = openPanel(activity)
            // single fails if the panel holds no RecordingTool or more than one.
            val tool = panel.tools.single { it is RecordingTool } as RecordingTool
            var started = false
            tool.onStartCallback = { started = true }
            panel.toolService.onClick(PresenterToolType.RECORDING, activity)
            // The tap asks for the screen-capture permission; once it is given the recording starts.
            val request = shadowOf(activity).nextStartedActivityForResult
            // Answers the capture request with RESULT_OK and an empty Intent, which stands for the
            // user allowing the capture.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(started)
            // Stops the recording started here so it does not outlive the test.
            tool.stopRecording()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aSecondTapOnTheRecordingToolEndsTheRecording() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            val panel = openPanel(activity)
            val tool = panel.tools.single { it is RecordingTool } as RecordingTool
            var recorded: java.io.File? = null
            // The recorded file is captured from the finish callback, and its second argument is
            // ignored.
            tool.onFinishCallback = { file, _ -> recorded = file }
            panel.toolService.onClick(PresenterToolType.RECORDING, activity)
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
            shadowOf(Looper.getMainLooper()).idle()

            // The second tap ends the running recording and hands its file on; it asks for no new capture.
            panel.toolService.onClick(PresenterToolType.RECORDING, activity)
            shadowOf(Looper.getMainLooper()).idle()
            // Only a file that still exists counts. The message shows the value on failure.
            assertTrue("recorded = $recorded", recorded?.exists() == true)
            // null shows the second tap started no activity for result, so no new capture
            // permission was asked for.
            assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun screenReportToolReportsTheConfirmedScreenshot() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            val panel = openPanel(activity)
            panel.toolService.onClick(PresenterToolType.SCREEN_REPORT, activity)
            // The screenshot is the first frame of a short capture, taken once capturing is allowed.
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
            // Takes the newest .mp4 in the screencapture cache directory, so an older clip left by
            // an earlier test is not picked. The !! calls fail if the directory or a clip is
            // missing.
            val clip = CacheDirs.getCacheDir("screencapture")!!.listFiles()!!.filter { it.name.endsWith(".mp4") }.maxByOrNull { it.lastModified() }!!
            // Registers a 40x80 bitmap as the frame at time 0 for that clip's path, so the shadow
            // retriever has a screenshot to return.
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.path), 0, Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888))
            var dialog: CustomTextHintDialog? = null
            val until = System.currentTimeMillis() + 10_000
            while (dialog == null && System.currentTimeMillis() < until) {
                // idleFor also moves the looper clock 200 ms ahead, so work posted with a delay
                // gets to run, not just work that is already due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                // Only a CustomTextHintDialog that is still showing counts as the confirmation.
                dialog = (ShadowDialog.getLatestDialog() as? CustomTextHintDialog)?.takeIf { it.isShowing }
                Thread.sleep(20)
            }
            dialog!!.positiveButton.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "你的举报已提交，正在审核" }
            assertEquals("你的举报已提交，正在审核", ShadowToast.getTextOfLatestToast())
            // Exactly one report request is sent after the confirmation.
            assertEquals(listOf("/v2/cupid_alarms"), paths.filter { it.startsWith("/v2/cupid_alarms") })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
