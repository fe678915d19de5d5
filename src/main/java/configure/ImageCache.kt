/*
 * Pictures of the channel configuration kept on the device under their key: the downloaded copy
 * in the cache folder, and a fallback copy in the app's files. Missing pictures give null.
 */
package configure

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

object ImageCache {
    private const val FOLDER = "channel_images"

    @JvmStatic
    fun loadBitmap(context: Context?, key: String): Bitmap? =
        context?.let { decode(File(File(it.cacheDir, FOLDER), key)) }

    @JvmStatic
    fun loadBitmapFallback(context: Context?, key: String): Bitmap? =
        context?.let { decode(File(File(it.filesDir, FOLDER), key)) }

    internal fun decode(file: File): Bitmap? = if (file.isFile) BitmapFactory.decodeFile(file.absolutePath) else null
}
