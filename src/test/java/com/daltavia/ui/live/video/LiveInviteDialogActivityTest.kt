/*
 * The launcher's invite poll (MainPresenter.getInviteDialog) gets a system recommendation and
 * shows it in LiveInviteDialogActivity; accepting reports "accept", passes the mic check and the
 * invite answer, and opens the room in the live container.
 */
package com.daltavia.ui.live.video

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.delegate.ActivityStateChecker
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import livestate.LiveStateHolder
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
import testsupport.SignedInApp
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class LiveInviteDialogActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.path.orEmpty()
                return when {
                    path.startsWith("/v3/video_rooms/recommend") -> MockResponse().setBody(
                        """{"is_recommend":1,"invite_id":"i9","message":"Come and watch","next_time":600,
                          "video_room":{"room_id":"r42","mode":0,"member":{"nickname":"Ann"}}}"""
                    )
                    path.startsWith("/v3/video_room_base/check") -> MockResponse().setBody("""{"code":0}""")
                    path.startsWith("/v3/video_room_base/new_live_room/room_info") ->
                        MockResponse().setBody("""{"code":0,"data":{"mode":0,"live_id":5,"room_id":42}}""")
                    path.startsWith("/v3/video_room_base/new_live_room/handle_invite") -> MockResponse().setBody("""{"code":0}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app) { sex = 0 }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // The app builds its permission store on the main thread before any call (the server's
        // answers arrive off it here).
        permission.PermissionModule.getPermissionStore()
        // The gates the pop-up passes read process-wide state that earlier tests may have left:
        // open pages (a login or upload page blocks), overlay flags, the current room, the config.
        AppDelegate.getActivityStack().clear()
        AppDelegate.setCurrentActivity(null)
        ActivityStateChecker.resetAllState()
        LiveStateHolder.reset()
        ConfigHolder.setV3ModuleConfig(null)
        ConfigHolder.configuration = null
    }

    /** The home polls and listens on the app's event bus: it leaves with the test. */
    private var home: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
        ExtCurrentMember.save(null, CurrentMember())
        LiveStateHolder.reset()
    }

    /** Runs the main looper (moving its clock by [step]) until [found] gives a value. */
    private fun <T> waitFor(step: Duration = Duration.ofMillis(200), found: () -> T?): T {
        // The clock moves at most 150 steps; the wait itself is bounded by the wall clock, as the
        // answers come on OkHttp's threads, however slow the machine.
        val deadline = System.currentTimeMillis() + 60_000
        var steps = 0
        while (System.currentTimeMillis() < deadline) {
            found()?.let { return it }
            if (steps++ < 150) shadowOf(Looper.getMainLooper()).idleFor(step) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return found() ?: throw AssertionError("not reached; requests: " + requests.map { it.path })
    }

    private fun nextStarted(className: String): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.className == className) return next
        }
    }

    @Test
    fun polledRecommendationShowsAndAcceptOpensTheRoom() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        home = Robolectric.buildActivity(MainActivity::class.java, launch).setup()

        val shown = waitFor(Duration.ofSeconds(1)) { nextStarted(LiveInviteDialogActivity::class.java.name) }
        assertTrue(requests.any { it.path!!.startsWith("/v3/video_rooms/recommend") })

        val dialog = Robolectric.buildActivity(LiveInviteDialogActivity::class.java, shown).setup().get()
        assertEquals("Ann", dialog.findViewById<TextView>(R.id.invite_title)!!.text.toString())
        assertEquals("Come and watch", dialog.findViewById<TextView>(R.id.invite_message)!!.text.toString())

        dialog.findViewById<TextView>(R.id.invite_positive)!!.performClick()
        // Other pages may open meanwhile (the home's next poll): take the room's.
        val opened = waitFor { nextStarted("com.daltavia.ui.live.base.BaseLiveRoomActivity") }
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", opened.component?.className)
        assertEquals("r42", (opened.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
        // The "accept" report is sent on its own call, beside the room requests.
        val report = waitFor { requests.firstOrNull { it.path!!.startsWith("/v3/video_rooms/recom_popup_status") } }
        assertTrue(report.body.readUtf8().contains("action=accept"))
        assertTrue(dialog.isFinishing)
    }
}
