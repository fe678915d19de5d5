/*
 * Loads an image as a Bitmap and waits for it (call it off the main thread): width and height 0
 * keep the image's own size, circle crops it round. Null when the image cannot be loaded.
 */
package za

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

object ImageLoader {
    @JvmStatic
    fun loadImage(context: Context, url: String?, width: Int, height: Int, circle: Boolean): Bitmap? = try {
        var request = Glide.with(context).asBitmap().load(url)
        if (circle) request = request.circleCrop()
        request.submit(if (width > 0) width else Target.SIZE_ORIGINAL, if (height > 0) height else Target.SIZE_ORIGINAL).get()
    } catch (e: Exception) {
        null
    }
}
