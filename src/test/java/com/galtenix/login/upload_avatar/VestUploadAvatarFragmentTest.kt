/*
 * The registration avatar screen embeds the flavor's upload page (/login/create/avatar_vest,
 * VestUploadAvatarFragment); its album button opens the photo chooser, the chosen picture goes
 * through the square crop, and the cropped file is uploaded as the member's avatar.
 */
package com.galtenix.login.upload_avatar

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.login.RegisterUploadAvatarFragment
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.picture_viewer.ChoosePhotoActivity
import com.yalantis.ucrop.UCropActivity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import testsupport.AnswersLanded
import testsupport.ShadowMMKV
import java.io.File

/**
 * Walks the whole avatar path on Robolectric: the album button, the photo chooser's result, a real
 * UCropActivity run and the multipart upload. The upload is caught by a dispatcher on
 * MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
class VestUploadAvatarFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Filled on MockWebServer's dispatch thread and read on the test thread, so every access
     * synchronizes on the list itself.
     */
    private val uploads = mutableListOf<RecordedRequest>()

    @After
    fun tearDown() {
        // Saving an empty member replaces the m1 member this test saved.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s, idling the main looper each round. A
     * start of any other class is consumed and dropped, so only a start of target is returned.
     */
    private fun awaitStarted(page: Activity, target: Class<out Activity>): ShadowActivity.IntentForResult {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            shadowOf(page).nextStartedActivityForResult?.takeIf { it.intent.component?.className == target.name }?.let { return it }
            Thread.sleep(25)
        }
        // Reached only when none of the 400 rounds found a start of the target class.
        throw AssertionError("${target.simpleName} was not started")
    }

    @Test
    fun albumPhotoIsCroppedAndUploaded() {
        // Storage is reset and set up before the member is saved below.
        ShadowMMKV.reset()
        AppDelegate.initStorageModule2(app)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Matches by path prefix, so a query string after upload_avatar still counts; m1
                // is the member id saved below.
                if (request.path!!.startsWith("/v3/members/m1/upload_avatar")) {
                    synchronized(uploads) { uploads += request }
                    return MockResponse().setBody("""{"avatar":"https://img.test/a.jpg","msg":"ok"}""")
                }
                // Every other call made by the screens gets "{}".
                return MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // The member id m1 decides the upload path, and the token t1 is looked for in the uploaded
        // body at the end.
        ExtCurrentMember.save(app, CurrentMember().apply { id = "m1"; token = "t1" })
        // Grants both the newer media permission and the older storage permission, so the album
        // button is not held up by either check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)

        val page = Robolectric.buildActivity(UploadAvatarActivity::class.java,
            Intent(app, UploadAvatarActivity::class.java).putExtra("upload_avatar_from", "register")).setup().get()
        ShadowLooper.idleMainLooper()
        val register = page.supportFragmentManager.findFragmentByTag("RegisterUploadAvatarFragment") as RegisterUploadAvatarFragment
        // The flavor page sits in the register fragment's child manager, not in the activity's.
        val vest = register.childFragmentManager.findFragmentByTag("UploadAvatarFragment")
        assertTrue(vest is VestUploadAvatarFragment)

        vest!!.requireView().findViewById<View>(R.id.upload_avatar_picture_bt)!!.performClick()
        val choose = awaitStarted(page, ChoosePhotoActivity::class.java)
        val photo = File(app.cacheDir, "picked.png")
        // A 60×40 PNG written with ImageIO gives the chooser's result a real file that the crop
        // step can decode.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo)
        // The result uses "image_uri" both as the camera_type value and as the key of the uri
        // list.
        shadowOf(page).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("camera_type", "image_uri")
            .putParcelableArrayListExtra("image_uri", arrayListOf(Uri.fromFile(photo))))

        val crop = awaitStarted(page, UCropActivity::class.java)
        // Only create() runs; the crop activity must already have set RESULT_OK and its result
        // intent by then. That intent is handed back to the page unchanged.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)

        // After the upload arrives, each remaining round returns at once without idling or
        // sleeping; otherwise the loop polls for about 10 s.
        repeat(400) {
            if (synchronized(uploads) { uploads.isNotEmpty() }) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        AnswersLanded.await() // the upload's answer lands whole within the test (it updates the cached member)
        // firstOrNull yields null when nothing arrived, which becomes the "no avatar upload"
        // failure.
        val upload = synchronized(uploads) { uploads.firstOrNull() } ?: throw AssertionError("no avatar upload")
        val body = upload.body.readUtf8()
        // The multipart body must hold a part named avatar and carry the token t1.
        assertTrue(body.contains("name=\"avatar\""))
        assertTrue(body.contains("t1"))
    }
}
