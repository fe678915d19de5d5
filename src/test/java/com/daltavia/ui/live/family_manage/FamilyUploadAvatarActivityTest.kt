/*
 * The family avatar page (/family/upload_avatar): a picked and cropped picture is uploaded as the
 * family's avatar (POST v3/family_union/family_avatar_edit), and the page reports the upload taken.
 */
package com.daltavia.ui.live.family_manage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.picture_viewer.ChoosePhotoActivity
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import testsupport.AnswersLanded
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FamilyUploadAvatarActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    /**
     * The server is started inside the test, so this reset also undoes the base URL that the test
     * set.
     */
    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun pickedPictureIsUploadedAsTheFamilyAvatar() {
        // The answer is queued before the server starts. It is the only one queued, so the upload
        // request receives it.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"result":"success"}}"""))
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        // navigate records a started activity on the application's shadow. That intent is then
        // handed to buildActivity to create the page.
        Router.build("/family/upload_avatar").withParam("family_id", "f1").navigate(app)
        // Kept off a window: the answer lands on OkHttp's thread.
        val controller = Robolectric.buildActivity(FamilyUploadAvatarActivity::class.java, shadowOf(app).nextStartedActivity).create().start().resume()
        val page = controller.get()
        page.findViewById<TextView>(R.id.family_avatar_upload)!!.performClick()
        // The click must start ChoosePhotoActivity for a result. The recorded intent is reused
        // below to feed back the picked file.
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(ChoosePhotoActivity::class.java.name, pick.intent.component?.className)

        // The result extra image_uri carries a list holding one file Uri. The upload only has to
        // carry a part named avatar.
        val picture = File(app.cacheDir, "crop.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("image_uri", arrayListOf(Uri.fromFile(picture))))
        // takeRequest waits up to 10 seconds and returns null on timeout, so !! turns a missing
        // upload into a failure here.
        val upload = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/family_union/family_avatar_edit?family_id=f1", upload.path)
        assertTrue(upload.body.readUtf8().contains("name=\"avatar\""))

        val state = page.findViewById<TextView>(R.id.family_avatar_state)!!
        val deadline = System.currentTimeMillis() + 10_000
        // The loop needs both the success text and AnswersLanded.idle(). If the 10 s deadline
        // passes first, the assert below reports the state text that was shown.
        while (System.currentTimeMillis() < deadline && !(state.text.startsWith("上传成功") && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(state.text.toString(), state.text.startsWith("上传成功"))
        // Beyond the shown text, the page must also have set RESULT_OK as its own result.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        controller.pause().stop().destroy()
    }
}
