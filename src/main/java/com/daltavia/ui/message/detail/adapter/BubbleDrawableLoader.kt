/*
 * Turns a downloaded chat-bubble image (PNG, usually a nine-patch) into a drawable: a stretchable
 * nine-patch when the image carries its chunk, a plain bitmap otherwise, null when the file is
 * missing or can't be read.
 */
package com.daltavia.ui.message.detail.adapter

import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import com.obrovan.core.common.utils.AppContextHolder
import java.io.File

object BubbleDrawableLoader {

    @JvmStatic
    fun loadDrawable(file: File): Drawable? {
        if (!file.isFile) return null
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        val resources = AppContextHolder.getContext().resources
        val chunk = bitmap.ninePatchChunk
        return if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            NinePatchDrawable(resources, bitmap, chunk, Rect(), null)
        } else {
            BitmapDrawable(resources, bitmap)
        }
    }
}
