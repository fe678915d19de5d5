package app.expression

import android.os.Looper
import cache.CacheKeyUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** An expression image is fetched by URL into the app's "expression" cache folder, and cleanCache empties it. */
@RunWith(RobolectricTestRunner::class)
class ExpressionLoaderTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        // The loader keeps its folder path and finished files for the process; the next test's app has another folder.
        ExpressionLoader::class.java.getDeclaredField("cacheDir").apply { isAccessible = true }.set(null, null)
        (ExpressionLoader::class.java.getDeclaredField("cachedFiles").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun turnMainLooperUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun preloadCopiesTheImageIntoTheCacheFolderAndCleanCacheEmptiesIt() {
        val bytes = ByteArray(300) { it.toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        server.start()
        val url = server.url("/expression/e1.png").toString()
        val app = RuntimeEnvironment.getApplication()
        val cached = File(app.externalCacheDir!!.absolutePath + "/expression/" + CacheKeyUtils.getCacheKey(url))

        ExpressionLoader.preload(app, url)
        // The copy is written off the main thread and then handed to the main thread, which keeps the
        // finished file: wait for that end, not only for the bytes.
        val finished = ExpressionLoader::class.java.getDeclaredField("cachedFiles").apply { isAccessible = true }.get(null) as Map<*, *>
        turnMainLooperUntil { finished.containsKey(url) }
        assertArrayEquals(bytes, cached.readBytes())

        var cleaned = false
        ExpressionLoader.cleanCache({ cleaned = true }, {})
        turnMainLooperUntil { cleaned }
        assertTrue(cleaned)
        assertFalse(cached.parentFile!!.exists())
    }
}
