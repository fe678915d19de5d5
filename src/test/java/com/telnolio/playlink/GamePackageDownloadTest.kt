/*
 * Uses a MockWebServer that plays both the game list endpoint and the package host.
 * getGameSettings resolves a gameId into a GamePackage, and DownloadManager.downloadGame returns a
 * flow of DownloadStatus values. The tests wait on that flow for the first terminal state, then
 * check the folder that StorageManager gives the package. The second test runs the same manager
 * twice to show that a failed attempt does not block a later one.
 */
package com.telnolio.playlink

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telnolio.playlink.download.DownloadManager
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.storage.StorageManager
import com.telnolio.playlink.ui.fragment.getGameSettings
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.Logger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A game is looked up in the game list, its package downloaded and unzipped into its version folder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamePackageDownloadTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Builds a zip archive in memory, one entry per name and text pair (names may include
     * folders), and returns it as a response body.
     */
    private fun zipOf(vararg files: Pair<String, String>): Buffer {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            files.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() }
        }
        return Buffer().write(bytes.toByteArray())
    }

    @Test
    fun looksUpDownloadsAndUnzipsGame() = runBlocking {
        server.dispatcher = object : Dispatcher() {
            // The server answers by path. The list's downloadUrl points back at this same server,
            // so the download goes through the lookup result and not a hard-coded address. Any
            // other path gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/gameList.json" -> MockResponse().setBody(
                    """{"gameList":{"g7":{"gameId":"g7","name":"Darts","versionName":"1.2.0","versionCode":"12",""" +
                        """"downloadUrl":"${server.url("/g7.zip")}"}}}"""
                )
                "/g7.zip" -> MockResponse().setBody(zipOf("index.html" to "<html>darts</html>", "js/main.js" to "go()"))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()

        // An id that is missing from the list comes back as a failed Result and does not throw.
        val missing = getGameSettings("nope", server.url("/gameList.json").toString(), false)
        assertTrue(missing.isFailure)
        val pkg = getGameSettings("g7", server.url("/gameList.json").toString(), false).getOrThrow()
        // The list gives versionCode as a JSON string, "12", and it arrives here as the number 12.
        assertEquals(12, pkg.versionCode)

        val context = ApplicationProvider.getApplicationContext<Application>()
        // minFreeBytes = 0 lets the space check pass whatever room the test machine reports.
        val storage = StorageManager(File(context.filesDir, "playlink"), minFreeBytes = 0)
        val manager = DownloadManager(context, true, storage, Logger.get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
        val flow = manager.downloadGame(pkg)
        val done = withTimeout(20_000) {
            // The flow may emit null, so the safe call skips those values. Waiting for any of the
            // three end states keeps a failure from turning into a timeout.
            flow.first { it?.state == DownloadStatus.State.EXTRACT_COMPLETED || it?.state == DownloadStatus.State.FAILED || it?.state == DownloadStatus.State.EXTRACT_FAILED }
        }
        assertEquals(DownloadStatus.State.EXTRACT_COMPLETED, done?.state)
        val gameDir = storage.getGameDirectory(pkg)
        // The folder name is the versionName with its dots turned into underscores, followed by an
        // underscore and the versionCode: 1.2.0 and 12 give 1_2_0_12.
        assertEquals("1_2_0_12", gameDir.name)
        // The nested entry is unpacked under its own subfolder inside the version folder.
        assertEquals("go()", File(gameDir, "js/main.js").readText())
    }

    @Test
    fun aDownloadRefusedForSpaceStartsAfreshOnceThereIsRoom() = runBlocking {
        // Only one response is queued. The refused attempt therefore has to end before it fetches
        // the package, or the second attempt would find nothing to download.
        server.enqueue(MockResponse().setBody(zipOf("index.html" to "<html>darts</html>")))
        server.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A file where the storage folder should be: no space can be found there until it goes.
        val full = File(context.filesDir, "full").apply { deleteRecursively(); writeText("") }
        val jobs = SupervisorJob()
        // minFreeBytes = 1 together with the blocking file makes the space check fail on the first
        // attempt.
        val manager = DownloadManager(context, true, StorageManager(File(full, "playlink"), minFreeBytes = 1), Logger.get(), CoroutineScope(jobs + Dispatchers.IO))
        // The package is built by hand, so this test skips the list lookup.
        val pkg = GamePackage("g7", "Darts", "1.2.0", 12, server.url("/g7.zip").toString())
        val ends = setOf(DownloadStatus.State.EXTRACT_COMPLETED, DownloadStatus.State.FAILED, DownloadStatus.State.EXTRACT_FAILED)

        val refused = withTimeout(20_000) { manager.downloadGame(pkg).first { it?.state in ends } }
        assertEquals(DownloadStatus.State.FAILED, refused?.state)
        // Waits for every coroutine the first attempt started before the blocker is removed, so
        // none of them is still running when the retry begins.
        jobs.children.forEach { it.join() }
        full.delete()
        // The same manager and package succeed once the file is gone, so the refusal leaves behind
        // no state that blocks a new download.
        val done = withTimeout(20_000) { manager.downloadGame(pkg).first { it?.state in ends } }
        assertEquals(DownloadStatus.State.EXTRACT_COMPLETED, done?.state)
    }
}
