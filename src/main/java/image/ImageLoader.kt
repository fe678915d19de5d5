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
    fun loadImage(view: ImageView?, url: Any?, circle: Boolean = false, placeHolder: Boolean = false) {
        if (view == null || url == null) return
        var request = Glide.with(view).load(url)
        // placeHolder shows the avatar placeholder until the image arrives.
        if (placeHolder) request = request.placeholder(me.daltavia.R.drawable.avatar_placeholder)
        (if (circle) request.apply(RequestOptions.circleCropTransform()) else request).into(view)
    }

    /** Loads url into view, showing placeholder (a drawable id; -1 for none) until it arrives. */
    @JvmStatic
    fun load(view: ImageView?, url: Any?, placeholder: Int, circle: Boolean) {
        if (view == null || url == null) return
        var options = if (circle) RequestOptions.circleCropTransform() else RequestOptions()
        if (placeholder != -1) options = options.placeholder(placeholder)
        Glide.with(view).load(url).apply(options).into(view)
    }

    /** Loads url into view with the given fit, through ImageLoadUtils. */
    @JvmStatic
    fun load(view: ImageView, url: String?, scaleType: ImageScaleType) =
        ImageLoadUtils.loadImage(view, url, scaleType = scaleType)

    /** Loads url into view with no placeholder, cropped to a circle when isCircle. */
    @JvmStatic
    fun load(view: ImageView?, url: Any?, isCircle: Boolean = false) = loadImage(view, url, isCircle)

    /** The same, under the parameter name the live-link entrance passes (circle). */
    @JvmStatic
    fun load(view: ImageView?, url: String, circle: Boolean) = load(view, url as Any?, circle)

    /** Loads url with rounded corners of round pixels. */
    @JvmStatic
    fun load(view: ImageView?, url: Any?, round: Int) = loadImage(view, url, round.toFloat())

    /** The form the family lists call: cropped to a circle when circleCrop. */
    @JvmStatic
    @JvmName("loadImageCircleCrop")
    fun loadImage(view: ImageView?, url: Any?, circleCrop: Boolean) = loadImage(view, url, circleCrop, false)

    /** The form the live-room adapters call: the icon's address by name, and whether to crop it round. */
    @JvmStatic
    fun loadImage(view: ImageView?, icon_url: String?, isCircle: Boolean) = loadImage(view, icon_url as Any?, isCircle)

    /** Loads url into view with its corners rounded by radiusSize pixels. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: Any?, radiusSize: Float) {
        if (view == null || url == null) return
        Glide.with(view).load(url)
            .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(radiusSize.toInt().coerceAtLeast(1))))
            .into(view)
    }

    /** Shows url with placeholder while it loads and when it fails. */
    @JvmStatic
    fun display(view: ImageView?, url: String?, placeholder: Int) {
        if (view == null) return
        Glide.with(view).load(url).apply(RequestOptions().placeholder(placeholder).error(placeholder)).into(view)
    }

    /** Shows imageUrl with its corners rounded by radius pixels. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, imageUrl: String?, radius: Int) = loadImage(imageView, imageUrl, radius.toFloat())

    /** Loads an animated GIF from url into view with its corners rounded by radiusSize pixels. */
    @JvmStatic
    fun loadGif(view: ImageView?, url: Any?, radiusSize: Float) {
        if (view == null || url == null) return
        Glide.with(view).asGif().load(url)
            .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(radiusSize.toInt().coerceAtLeast(1))))
            .into(view)
    }

    /**
     * Loads url into view with placeholder (a drawable id, 0 for none) until it arrives, cropped to
     * a circle when isCircle, else with its corners rounded by cornerRadius pixels.
     */
    @JvmStatic
    @JvmOverloads
    fun loadUrl(view: ImageView?, url: String?, placeholder: Int = 0, isCircle: Boolean = false, cornerRadius: Int = 0) {
        if (view == null || url == null) return
        var request = Glide.with(view).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder)
        rounded(request, isCircle, cornerRadius).into(view)
    }

    /** Shows a drawable resource, its corners rounded by cornerRadius pixels. */
    @JvmStatic
    @JvmOverloads
    fun loadResource(view: ImageView?, resId: Int, cornerRadius: Int = 0) {
        if (view == null) return
        rounded(Glide.with(view).load(resId), false, cornerRadius).into(view)
    }

    private fun <T> rounded(request: com.bumptech.glide.RequestBuilder<T>, circle: Boolean, radius: Int) = when {
        circle -> request.apply(RequestOptions.circleCropTransform())
        radius > 0 -> request.apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)))
        else -> request
    }

    /** Shows a drawable resource (a local placeholder image). */
    @JvmStatic
    fun loadRes(view: ImageView?, resId: Int) {
        if (view == null) return
        Glide.with(view).load(resId).into(view)
    }

    /** Loads url as a bitmap and hands it to callback on the main thread once it has arrived. */
    @JvmStatic
    fun loadBitmap(context: android.content.Context, url: String?, callback: (android.graphics.Bitmap) -> Unit) =
        load(context, url) { bitmap -> bitmap?.let(callback) }

    /** Loads url as a bitmap for callback on the main thread; null when the load fails. */
    @JvmStatic
    fun load(context: android.content.Context, url: String?, callback: (android.graphics.Bitmap?) -> Unit) {
        Glide.with(context).asBitmap().load(url)
            .into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                override fun onResourceReady(
                    resource: android.graphics.Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?,
                ) = callback(resource)

                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) = callback(null)

                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
    }
    /** Loads url as a bitmap off the main thread; null when there is no url or the load fails. */
    suspend fun loadBitmap(context: android.content.Context, url: String?): android.graphics.Bitmap? {
        if (url.isNullOrEmpty()) return null
        return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            runCatching { Glide.with(context).asBitmap().load(url).submit().get() }.getOrNull()
        }
    }
    /** Loads url as a width x height bitmap off the main thread, circled when circle; null when it fails. */
    suspend fun loadBitmap(context: android.content.Context, url: String?, width: Int, height: Int, circle: Boolean): android.graphics.Bitmap? {
        if (url.isNullOrEmpty()) return null
        val options = if (circle) RequestOptions.circleCropTransform() else RequestOptions()
        return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            runCatching { Glide.with(context).asBitmap().load(url).apply(options).submit(width, height).get() }.getOrNull()
        }
    }
    /** Loads url into view showing placeholder (a drawable id) until it arrives, circled when circle. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: Any?, placeholder: Int, circle: Boolean) = load(view, url, placeholder, circle)

    /** Loads url into view showing placeholder until it arrives, its corners rounded by radius pixels. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: Any?, placeholder: Int, radius: Int) {
        if (view == null || url == null) return
        Glide.with(view).load(url)
            .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius.coerceAtLeast(1))).placeholder(placeholder))
            .into(view)
    }

    /** Loads url into view blurred: the larger blur, the softer (it is shrunk by blur / 4, then grown back). */
    @JvmStatic
    fun loadImage(view: ImageView?, url: Any?, blur: Int) {
        if (view == null || url == null) return
        Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(BlurTransformation(blur))).into(view)
    }

    private class BlurTransformation(private val blur: Int) : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {
        override fun transform(
            pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool,
            toTransform: android.graphics.Bitmap, outWidth: Int, outHeight: Int,
        ): android.graphics.Bitmap {
            val factor = (blur / 4).coerceAtLeast(1)
            val small = android.graphics.Bitmap.createScaledBitmap(toTransform,
                (toTransform.width / factor).coerceAtLeast(1), (toTransform.height / factor).coerceAtLeast(1), true)
            return android.graphics.Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        }

        override fun updateDiskCacheKey(messageDigest: java.security.MessageDigest) =
            messageDigest.update("image.ImageLoader.Blur$blur".toByteArray())

        override fun equals(other: Any?) = other is BlurTransformation && other.blur == blur

        override fun hashCode() = blur
    }
}
