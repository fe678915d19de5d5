/*
 * Picture loading of the room chat rows (gift icons, pictures sent in the chat), handed on to the
 * app's image loader: a placeholder while loading, optionally round or with rounded corners.
 */
package imageload

import android.widget.ImageView
import image.ImageLoader

object ImageLoaderUtil {
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, placeholder: Int) =
        ImageLoader.loadUrl(view, url, if (placeholder > 0) placeholder else 0)

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, placeholder: Int, circle: Boolean, cornerRadius: Int) =
        ImageLoader.loadUrl(view, url, if (placeholder > 0) placeholder else 0, circle, cornerRadius)
}
