/*
 * Saves a picture a web page shows (web_save_photo) to the device's gallery; true once stored.
 */
package com.daltavia.utils

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

object BitmapSaveUtil {
    @JvmStatic
    fun saveToGallery(context: Context?, bitmap: Bitmap?): Boolean {
        if (context == null || bitmap == null) return false
        val title = "IMG_${System.currentTimeMillis()}"
        return try {
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null) != null
        } catch (e: Exception) {
            false
        }
    }
}
