/*
 * One crop request of the avatar upload: the picked picture, the file the crop writes to, and the
 * largest size of the cropped result in pixels.
 */
package com.daltavia.ui.login.bean

import android.net.Uri

data class PictureCropConfig(
    val pictureUri: Uri?,
    val outputUri: Uri?,
    val maxResultWidth: Int = 1080,
    val maxResultHeight: Int = 1080
)
