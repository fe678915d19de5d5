/*
 * ImageView shorthands over ImageLoader: a remote image, or a drawable resource.
 */
@file:JvmName("ImageViewExt")

package image

import android.widget.ImageView

fun ImageView?.loadImage(url: Any?) = ImageLoader.loadImage(this, url)

fun ImageView?.loadImageRes(resId: Int) = ImageLoader.loadRes(this, resId)
