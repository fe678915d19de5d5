/*
 * Drives UploadAvatarViewModel from Koin through pick, crop and upload against a local server. The
 * server answers any /v3/members/ request with an avatar URL and records it, and returns 404 for
 * everything else. A member with an id and token is saved first, since the upload path and body
 * carry them. The crop config emitted after handlePicturePhoto names the output file, which the
 * test writes itself before handleCropPhoto uploads it.
 */
package app.login2

import android.net.Uri
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.PrefKeyHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Avatar upload (Koin, as AppDelegate starts it): a picked photo is cropped, then sent with the member's id, token and sign. */
@RunWith(RobolectricTestRunner::class)
class UploadAvatarViewModelTest {
    private val server = MockWebServer()
    /**
     * Filled on the server's dispatcher thread and polled with a timeout on the test thread, so a
     * thread-safe queue is used.
     */
    private val uploads = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/v3/members/")) {
                    uploads.add(request)
                    MockResponse().setBody("""{"avatar":"https://img/a.jpg","msg":"ok"}""")
                } else MockResponse().setResponseCode(404)
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // The upload's EventUploadAvatar, posted off the main thread, waits on the main looper: delivered now, as a
        // post dropped at the test's end leaves EventBus's main poster waiting for it in every later test.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun pickedPhotoIsCroppedAndUploaded() = runBlocking {
        // The id "42" becomes the path segment checked below, and "tk" must appear in the body.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "42"; token = "tk" })
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        val picked = File(cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 1, 2, 3)) }
        val viewModel = GlobalContext.get().get<UploadAvatarViewModel>()

        viewModel.handlePicturePhoto(Uri.fromFile(picked))
        // Skips any null configs the flow holds and waits up to 10 s for the first real one.
        val crop = withTimeout(10_000) { viewModel.getPictureCropConfig().first { it != null } }!!
        assertEquals(Uri.fromFile(picked), crop.pictureUri)
        // The cropped output is given content here so the upload has something to send. The test
        // later expects this file to be gone.
        val cropped = File(crop.outputUri!!.path!!).apply { writeBytes(byteArrayOf(-1, -40, -1, 9)) }

        // Started unconfined before handleCropPhoto, so the collector runs up to its first
        // suspension and is already waiting when the URL is emitted.
        val url = async(Dispatchers.Unconfined) { viewModel.getAvatarUrl().first() }
        viewModel.handleCropPhoto()
        assertEquals("https://img/a.jpg", withTimeout(10_000) { url.await() })

        val request = uploads.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/members/42/upload_avatar", request.path)
        val body = request.body.readUtf8()
        // The sign is computed from the originally picked file, not from the cropped output.
        assertTrue(body.contains("tk") && body.contains(PrefKeyHelper.getSign(picked)!!))
        // After a successful upload, the cropped output file must have been deleted.
        assertTrue(!cropped.exists())
    }
}
