/*
 * Decodes the given image file into a Bitmap, returning null if decoding fails.
 */
package com.daltavia.ui.member_detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

class ThemeBitmapLoader(val file:File) {
    fun load(): Bitmap?{
        return BitmapFactory.decodeFile(file.absolutePath)
    }
}
