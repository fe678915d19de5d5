/*
 * Loads a URL into an ImageView through Glide, with an optional placeholder that also shows on error.
 */
package images

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    /** Same as loadImage, cropped to a circle when isCircle (avatars). */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, isCircle: Boolean) {
        if (isCircle) Glide.with(view).load(url).circleCrop().into(view) else loadImage(view, url)
    }

    @JvmStatic
    fun load(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }
}
