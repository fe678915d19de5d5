/*
 * ImageView shorthands over ImageLoader: a remote image, or a drawable resource.
 */
@file:JvmName("ImageViewExt")

package image

import android.widget.ImageView

fun ImageView?.loadImage(url: Any?) = ImageLoader.loadImage(this, url)

fun ImageView?.loadImageRes(resId: Int) = ImageLoader.loadRes(this, resId)

/** Loads url into view, showing the drawable placeholder until it arrives (or when url is null). */
fun loadImage(view: ImageView?, url: Any?, placeholder: Int) {
    if (url == null) ImageLoader.loadRes(view, placeholder) else ImageLoader.load(view, url, placeholder, false)
}

/** Loads an image that source names: a drawable resource of the app (MEM) by its id, else as loadImage. */
fun ImageView?.loadImage(url: Any?, source: ImageSource) {
    if (source == ImageSource.MEM && url is Int) ImageLoader.loadRes(this, url) else loadImage(url)
}

/** Loads the image at url (a label icon of the conversation rows). */
fun ImageView?.loadImageUrl(url: String?) = ImageLoader.loadImage(this, url)
