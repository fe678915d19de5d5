/*
 * Loads url into view with rounded corners (radius pixels) and the given fit, through ImageLoadUtils.
 */
@file:JvmName("ImageLoad")

package image

import android.widget.ImageView

fun load(view: ImageView, url: String?, radius: Int = 0, scaleType: ImageScaleType? = null) =
    ImageLoadUtils.loadImage(view, url, roundingRadius = radius, scaleType = scaleType)

/** Loads url into this view with rounded corners (cornerRadius pixels). */
fun ImageView.load(url: String?, cornerRadius: Int) = load(this, url, cornerRadius)
