/*
 * Loads pictures as bitmaps for the effect code, off the main thread (Glide): from an address (a
 * remote url when isRemote, else a local path or uri) or from a file. A picture that can't be
 * loaded gives null.
 */
package loader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object ImageLoader {

    suspend fun loadBitmap(context: Context, uri: String?, isRemote: Boolean = true): Bitmap? {
        if (uri.isNullOrEmpty()) return null
        val source: Any = if (isRemote || uri.contains("://")) uri else File(uri)
        return load(context, source)
    }

    suspend fun loadBitmapFromFile(context: Context, file: File): Bitmap? = load(context, file)

    private suspend fun load(context: Context, source: Any): Bitmap? = withContext(Dispatchers.IO) {
        try {
            Glide.with(context.applicationContext).asBitmap().load(source).submit().get()
        } catch (e: Exception) {
            null
        }
    }
}
