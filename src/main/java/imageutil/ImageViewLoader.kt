/*
 * Loads a remote image into an ImageView through Glide: an optional placeholder drawable (also
 * shown on failure), a circle crop or rounded corners, or a centre crop.
 */
package imageutil

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageViewLoader {
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView?, url: Any?, placeholder: Int = 0, roundRadius: Int = 0, isCircle: Boolean = false) {
        view ?: return
        var options = RequestOptions()
        if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
        if (isCircle) options = options.circleCrop() else if (roundRadius > 0) options = options.transform(RoundedCorners(roundRadius))
        Glide.with(view).load(url).apply(options).into(view)
    }

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: Any?, centerCrop: Boolean = false) {
        view ?: return
        Glide.with(view).load(url).apply(if (centerCrop) RequestOptions().centerCrop() else RequestOptions()).into(view)
    }
}
