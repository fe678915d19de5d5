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

    /** As load, with the corners rounded by radius pixels. */
    fun loadWithPlaceholder(context: Context?, view: ImageView?, url: String?, placeholder: Int) =
        load(context, view, url, placeholder)

    fun loadRound(context: Context?, view: ImageView?, url: String?, radius: Float, placeholder: Int) {
        view ?: return
        val options = RequestOptions().placeholder(placeholder).error(placeholder)
            .transform(RoundedCorners(Math.max(1, radius.toInt())))
        into(view, url, options, placeholder)
    }

    /** Loads url into view with no placeholder. */
    fun loadImage(context: Context?, view: ImageView?, url: String?) {
        view ?: return
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(url).into(view)
    }

    fun loadImage(context: Context?, view: ImageView?, url: String?, placeholder: Int) = load(context, view, url, placeholder)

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
