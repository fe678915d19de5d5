/*
 * The app's image loader (one shared instance): loads a URL into an ImageView through Glide,
 * showing a drawable while it loads and when the URL is empty, optionally with rounded corners.
 */
package com.daltavia.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ImageLoader private constructor() {

    /** Loads url into view; placeholder (a drawable id) shows meanwhile and stands for an empty url. */
    fun load(context: Context?, view: ImageView?, url: String?, placeholder: Int) {
        view ?: return
        into(view, url, RequestOptions().placeholder(placeholder).error(placeholder), placeholder)
    }

    /** load under the name the backpack gift grid calls. */
    fun display(context: Context?, view: ImageView?, url: String?, placeholder: Int) = load(context, view, url, placeholder)

    /** As load, with the corners rounded by radius pixels. */
    fun loadWithPlaceholder(context: Context?, view: ImageView?, url: String?, placeholder: Int) =
        load(context, view, url, placeholder)

    fun loadRound(context: Context?, view: ImageView?, url: String?, radius: Float, placeholder: Int) {
        view ?: return
        val options = RequestOptions().placeholder(placeholder).error(placeholder)
            .transform(RoundedCorners(Math.max(1, radius.toInt())))
        into(view, url, options, placeholder)
    }

    /** Fetches url into Glide's cache ahead of use, at width x height (either <= 0: the original size). */
    fun load(context: Context?, url: String?, width: Int, height: Int) {
        context ?: return
        if (url.isNullOrEmpty()) return
        val request = Glide.with(context.applicationContext).load(url)
        if (width > 0 && height > 0) request.preload(width, height) else request.preload()
    }

    /** Loads url into view with no placeholder. */
    /** Loads url into view with no placeholder. */
    fun load(context: Context?, view: ImageView?, url: String?) = loadImage(context, view, url)

    /** Loads url as a bitmap and hands it to callback on the main thread (null when it fails). */
    fun loadBitmap(context: Context?, url: String?, callback: (android.graphics.Bitmap?) -> Unit) {
        val ctx = context ?: return callback(null)
        com.bumptech.glide.Glide.with(ctx).asBitmap().load(url)
            .into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                override fun onResourceReady(resource: android.graphics.Bitmap, transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?) = callback(resource)
                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) = callback(null)
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
    }

    fun loadImage(context: Context?, view: ImageView?, url: String?) {
        view ?: return
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(url).into(view)
    }

    fun loadImage(context: Context?, view: ImageView?, url: String?, placeholder: Int) = load(context, view, url, placeholder)

    /** A card's cover image; placeholder stands for an empty url. */
    fun loadCoverImage(context: Context?, view: ImageView?, url: String?, placeholder: Int) = load(context, view, url, placeholder)

    /** A downloaded image file into view. */
    fun loadFile(context: Context?, view: ImageView?, file: java.io.File) {
        view ?: return
        Glide.with(view).load(file).into(view)
    }

    /** A member's avatar, cropped to a circle; placeholder stands for an empty url. */
    fun loadAvatar(context: Context?, view: ImageView?, url: String?, placeholder: Int) {
        view ?: return
        into(view, url, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder), placeholder)
    }

    /** A gift's icon; placeholder stands for an empty url. */
    fun loadGiftIcon(context: Context?, view: ImageView?, url: String?, placeholder: Int) = load(context, view, url, placeholder)

    private fun into(view: ImageView, url: String?, options: RequestOptions, placeholder: Int) {
        if (url.isNullOrEmpty()) {
            view.setImageResource(placeholder)
            return
        }
        Glide.with(view).load(url).apply(options).into(view)
    }

    companion object {
        private val instance = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = instance
    }
}
