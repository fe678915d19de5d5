/*
 * Reads a configured picture by its address from the device's copy (cache folder, file named by
 * the address's hash); a picture not downloaded yet gives null.
 */
package configure

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class ConfigImageLoader private constructor(private val context: Context) {

    fun getBitmap(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return ImageCache.decode(File(File(context.cacheDir, "channel_images"), url.hashCode().toUInt().toString(16)))
    }

    companion object {
        @Volatile
        private var instance: ConfigImageLoader? = null

        @JvmStatic
        fun getInstance(context: Context?): ConfigImageLoader? {
            val app = context?.applicationContext ?: return instance
            return instance ?: synchronized(this) { instance ?: ConfigImageLoader(app).also { instance = it } }
        }
    }
}
