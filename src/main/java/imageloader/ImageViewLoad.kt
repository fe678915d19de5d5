/*
 * ImageView helper that loads a URL through Glide: an optional placeholder (also shown on error),
 * a circle crop or rounded corners.
 */
package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImage(url: String?, placeholder: Int = 0, isCircle: Boolean = false, cornerRadius: Int = 0) {
    var options = RequestOptions()
    if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
    if (isCircle) {
        options = options.circleCrop()
    } else if (cornerRadius > 0) {
        options = options.transform(RoundedCorners(cornerRadius))
    }
    Glide.with(this).load(url).apply(options).into(this)
}

/** Loads url into this view, cropped to fill it when crop is true (avatars on the 1v1 stage). */
fun ImageView.im(url: String?, crop: Boolean = false) {
    var options = RequestOptions()
    if (crop) options = options.centerCrop()
    Glide.with(this).load(url).apply(options).into(this)
}
