/*
 * The photo sheet (opened by the profile's head image with a title): the camera button takes a
 * picture into the app's camera folder; the picture comes back compressed and goes up to the
 * picture API, and the sheet closes once the upload is accepted.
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
}
