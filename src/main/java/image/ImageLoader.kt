/*
 * Loads remote or resource images into views through Glide, optionally cropped to a circle.
 */
package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ImageLoader {
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView?, url: Any?, circle: Boolean = false) {
        if (view == null || url == null) return
        val request = Glide.with(view).load(url)
        (if (circle) request.apply(RequestOptions.circleCropTransform()) else request).into(view)
    }
}
