/*
 * The photo sheet (opened by the profile's head image with a title): the camera button takes a
 * picture into the app's camera folder; the picture comes back compressed and goes up to the
 * picture API, and the sheet closes once the upload is accepted. The chat's take-photo action
 * still gets its picture when the page is recreated while the camera is in front, and only the
 * compressed copy of it stays.
 */
package com.daltavia.ui.picture_viewer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SendPhotoActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m7" })
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun cameraPictureIsUploaded() {
        server.enqueue(MockResponse().setBody("{}"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val intent = Intent(app, SendPhotoActivity::class.java).putExtra("title", "上传照片")
        val controller = Robolectric.buildActivity(SendPhotoActivity::class.java, intent).setup()
        val page = controller.get()
        assertEquals("上传照片", page.findViewById<TextView>(R.id.title)!!.text.toString())

        page.findViewById<TextView>(R.id.btn_camera_upload)!!.performClick()
        val camera = shadowOf(page).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes its picture where the output Uri points, in the app's camera folder.
        val output = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        val shot = File(page.getExternalFilesDir("camera"), output.lastPathSegment!!)
        shot.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val upload = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/pictures", upload.requestUrl!!.encodedPath)
        assertEquals("m7", upload.requestUrl!!.queryParameter("user_id"))
        assertTrue(upload.body.readUtf8().contains("name=\"picture\""))
        val deadline = System.currentTimeMillis() + 10_000
        while (!page.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(page.isFinishing)
    }

    /** FileProvider keeps the roots it read first, under the first test's folders: this test reads them afresh and leaves none. */
    private fun forgetFileProviderRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    @Test
    fun chatCameraPictureSurvivesRecreationWhileTheCameraIsInFront() = try {
        forgetFileProviderRoots()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // As the chat's take-photo action opens it: the camera starts at once and the picture goes back to the chat.
        val intent = Intent(app, SendPhotoActivity::class.java).setAction("action.send.image.msg")
            .putExtra(SendPhotoActivity.TYPE_KEY, SendPhotoActivity.TYPE_CAMERA)
        val controller = Robolectric.buildActivity(SendPhotoActivity::class.java, intent).setup()
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        val shot = File(controller.get().getExternalFilesDir("camera"), output.lastPathSegment!!)

        val page = controller.recreate().get()
        // The camera is not opened a second time over the picture that is on its way back.
        assertNull(shadowOf(page).nextStartedActivityForResult)
        shot.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null)

        assertTrue(page.isFinishing)
        val picture = shadowOf(page).resultIntent.getParcelableExtra<android.net.Uri>("uri")
        assertTrue("$picture", picture != null && File(picture.path!!).length() > 0)
        // Only the compressed copy is kept.
        assertTrue(!shot.exists())
    } finally {
        forgetFileProviderRoots()
    }
}
