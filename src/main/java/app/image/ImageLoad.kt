/*
 * Loads a picture into an ImageView, cropped to a circle when isCircle (avatars).
 */
@file:JvmName("ImageLoad")

package app.image

import android.widget.ImageView
import image.ImageLoader

fun loadImage(imageView: ImageView?, url: String?, isCircle: Boolean = false) =
    ImageLoader.loadImage(imageView, url, isCircle)
