/*
 * Drives the match screen against a mock server that holds back every answer until tearDown
 * releases it, or for up to ten seconds, so no reply reaches the screen while the camera is
 * checked. Setup signs in member "me", grants both permissions and registers a back camera as id 0
 * and a front camera as id 1. The test starts the activity in match mode with a target and the
 * video room mode, drains the main looper, and checks that the last camera opened was id 1.
 * Teardown frees the held answers first, then clears the cameras, destroys RtcService and resets
 * network and member state.
 */
package com.obrovan.base.camera.camera.camera

import android.Manifest
import android.app.Application
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import app.room.RoomMode
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.me.bean.CurrentMember
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/**
 * The 1v1 match screen in video mode, once the microphone and camera are granted, makes its
 * camera (a CameraController) and starts the preview on the front camera.
 */
@RunWith(RobolectricTestRunner::class)
class MatchPreviewCameraTest {
    private val server = MockWebServer()
    /** Answers wait until the screen is gone (released in tearDown). */
    private val closed = java.util.concurrent.CountDownLatch(1)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Blocks the server's thread until tearDown counts the latch down or ten seconds
                // pass; only then is the "{}" body sent.
                closed.await(10, java.util.concurrent.TimeUnit.SECONDS)
                return MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; member_id = "me" })
        shadowOf(RuntimeEnvironment.getApplication() as Application)
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        Camera.open(0).release() // the last opened camera id is kept across tests: start from the back one
    }

    @After
    fun tearDown() {
        // Released first so the server's held dispatch threads return before server.shutdown
        // below.
        closed.countDown()
        ShadowCamera.clearCameraInfo()
        com.daltavia.core.rtc.RtcService.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun videoMatchPreviewsTheFrontCamera() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MelveRenActivity::class.java)
            .putExtra(MelveRenActivity.LOVE_VIDEO_MODE_KEY, MelveRenActivity.LOVE_VIDEO_MATCH)
            .putExtra(MelveRenActivity.LOVE_VIDEO_TARGET_ID, "p2")
            .putExtra(MelveRenActivity.LOVE_VIDEO_ROOM_MODE_KEY, RoomMode.videoMode())
        val controller = Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // Id 1 is the front camera registered in setUp. Since setUp opened id 0 last, this passes
        // only if the screen itself opened the front camera.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        controller.pause().stop().destroy()
    }
}
