/*
 * Calls MelveRenActivity.launch for target m9 with audio and camera permission granted and one
 * {"code":0} answer queued. It then checks the room check request and the match screen's intent.
 * The main looper is idled until some start is recorded, since the answer comes back off the main
 * thread.
 */
package com.daltavia.ui.live.love_video

import android.Manifest
import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Application
import android.content.Intent

/** Calling a member 1v1 checks the room with the server, then (permissions granted) opens the match screen. */
@RunWith(RobolectricTestRunner::class)
class MelveRenCallTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun checkedCallOpensTheMatchScreen() {
        // Both permissions are granted up front, so the launch goes on without asking.
        shadowOf(RuntimeEnvironment.getApplication() as Application)
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // The app builds its permission store on the main thread before any call (retrofit answers off it here).
        permission.PermissionModule.getPermissionStore()
        // A single answer is queued, so only one request is served from it.
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        val profile = Robolectric.buildActivity(Activity::class.java).setup().get()

        MelveRenActivity.launch(profile, "m9", "1", 2)

        var opened: Intent? = null
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // A started activity may be recorded on the caller or on the application; the first
            // one seen is kept.
            opened = opened ?: shadowOf(profile).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (opened != null) return@repeat
            Thread.sleep(25)
        }
        val check = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room_base/check", check.path)
        // The target id goes in the request body, not in the path.
        assertTrue(check.body.readUtf8().contains("target_id=m9"))
        assertNotNull(opened)
        assertEquals(MelveRenActivity::class.java.name, opened!!.component?.className)
        // The default of -1 makes a missing extra fail rather than match.
        assertEquals(MelveRenActivity.LOVE_VIDEO_MATCH, opened!!.getIntExtra(MelveRenActivity.LOVE_VIDEO_MODE_KEY, -1))
        assertEquals("m9", opened!!.getStringExtra(MelveRenActivity.LOVE_VIDEO_TARGET_ID))
    }
}
