/*
 * Compresses one image file: decoded at most 1280 px on its longer side and written as JPEG
 * (quality 80) to the cache folder; returns the new file's path.
 */
package compresstask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.compress.CompressTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

open class DefaultCompressTask(context: Context) : CompressTask(context) {
    /**
     * Read by BatchCompressTask as a comma-separated list of paths; set only through setInput.
     */
    var input: String? = null
        private set

    fun setInput(path: String?) {
        input = path
    }

    override fun compress(progressListener: ((Float) -> Unit)?): String {
        val path = input ?: throw IOException("no input")
        val out = compressOne(path)
        // A single file reports full progress once, after it is written.
        progressListener?.invoke(1f)
        return out
    }

    protected fun compressOne(path: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This decode reads only the size; for a file that is not an image the sizes stay
        // negative, the loop below does not run, and the second decode throws.
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Doubles the sample until the longer side fits, e.g. 4000×3000: 4000>1280, 2000>1280,
        // 1000 gives sample 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("not an image: $path")
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        // System.nanoTime gives each output its own name in the shared compress folder.
        val target = File(dir, "c_${System.nanoTime()}.jpg")
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return target.absolutePath
    }

    companion object {
        const val MAX_SIDE = 1280
        const val QUALITY = 80
    }
}
