/*
 * Decodes a picture file off the main thread and hands the bitmap (null when unreadable) to the
 * callback on the main thread.
 */
package bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File

object BitmapFileLoader {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun load(context: Context?, file: File, callback: (Bitmap?) -> Unit) {
        Thread {
            val bitmap = try {
                BitmapFactory.decodeFile(file.absolutePath)
            } catch (e: Exception) {
                null
            }
            main.post { callback(bitmap) }
        }.start()
    }
}
