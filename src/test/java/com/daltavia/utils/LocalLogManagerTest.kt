/*
 * The diagnostic log upload zips the logger directory and posts it as a multipart "log" part
 * to the crash-report API (MockWebServer); the callback gets the result and the zip is gone.
 */
package com.daltavia.utils

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import android.content.Context
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Writes a log file, runs the upload against one queued answer, then checks the multipart request,
 * the callback result and that the zip is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class LocalLogManagerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun uploadsZippedLogsAndReportsResult() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Creates files/service/logger/app.log so the zip has an entry.
        File(context.filesDir, "service/logger").apply { mkdirs() }.resolve("app.log").writeText("started")
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        // Stays null until the callback runs, which the loop below waits for.
        var result: Boolean? = null

        LocalLogManager.doUploadLog(object : LocalLogManager.UploadResultCallback {
            override fun onUploadResult(result2: Boolean) {
                result = result2
            }
        })

        // takeRequest returns null after 10 seconds; the !! turns a missing upload into a failure.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(request.path!!.startsWith("/v3/crash_reports/upload_log"))
        val body = request.body.readUtf8()
        // Zip entry names are stored as plain bytes, so "logger/app.log" shows up in the body
        // text.
        assertTrue(body.contains("name=\"log\"; filename=\"upload.zip\"") && body.contains("logger/app.log"))
        val deadline = System.currentTimeMillis() + 10_000
        // Drains the main looper until the callback sets result or 10 seconds pass.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, result)
        // The upload.zip in the external files directory must be gone after the upload.
        assertFalse(File(context.getExternalFilesDir(null), "upload.zip").exists())
    }
}
