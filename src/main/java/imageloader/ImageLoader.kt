/*
 * Loads pictures into image views by URL, under the calls the member and moment views make: plain
 * or circle crop, with a placeholder, or with rounded corners.
 */
package imageloader

import android.widget.ImageView

object ImageLoader {
    @JvmStatic
    fun load(view: ImageView?, url: String?, isCircle: Boolean = false) {
        view?.loadImage(url, isCircle = isCircle)
    }

    /** Shows url with placeholder while it loads and when it fails. */
    @JvmStatic
    fun display(view: ImageView?, url: String?, placeholder: Int) {
        view?.loadImage(url, placeholder = placeholder)
    }

    /** Shows imageUrl with its corners rounded by radius pixels. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, imageUrl: String?, radius: Int) {
        imageView?.loadImage(imageUrl, cornerRadius = radius)
    }
}
