/*
 * Writes a 2000 by 1000 PNG into the files dir, compresses it through
 * CompressHelper.compressWithProgress with a task from CompressTask.createTask, and checks the
 * output. The output must be a .jpg under the cache dir, the last progress value reported must be
 * 1, and its longer side must be at most 1280.
 */
package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileOutputStream

/** CompressHelper runs a task made by CompressTask's factory and hands back the compressed file's path. */
@RunWith(RobolectricTestRunner::class)
class CompressHelperTest {
    @Test
    fun imageIsWrittenAsJpegInTheCache() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val source = File(context.filesDir, "big.png")
        FileOutputStream(source).use {
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        var progress = 0f
        val out = CompressHelper.compressWithProgress(CompressTask.createTask(context, source.absolutePath)) { progress = it }
        val file = File(out)
        assertTrue(file.exists() && file.name.endsWith(".jpg"))
        assertTrue(file.parentFile!!.absolutePath.startsWith(context.cacheDir.absolutePath))
        assertEquals(1f, progress)
        // inJustDecodeBounds fills outWidth and outHeight without loading pixels, so only the size
        // is checked: the 2000-pixel side has to come down to 1280 or less.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(out, bounds)
        assertTrue(maxOf(bounds.outWidth, bounds.outHeight) <= 1280)
    }
}
