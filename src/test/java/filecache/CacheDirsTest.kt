/*
 * Configures CacheHolder with the Robolectric application and checks where CacheDirs puts a named
 * cache type: video gets its own folder under the external files dir's temp folder.
 */
package filecache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheDirsTest {
    @Test
    fun typedDirsLiveUnderTemp() {
        val app = RuntimeEnvironment.getApplication()
        CacheHolder.configure(app) {}
        val temp = File(app.getExternalFilesDir(null), "temp")
        // A plain file in the way is replaced by the directory.
        temp.mkdirs(); File(temp, "video").writeText("x")
        val video = CacheDirs.getCacheDir("video")!!
        assertEquals(File(temp, "video").absolutePath, video.absolutePath)
        assertTrue(video.isDirectory)
        // screencapture gets no subfolder and resolves to temp itself.
        assertEquals(temp.absolutePath, CacheDirs.getCacheDir("screencapture")!!.absolutePath)
    }
}
