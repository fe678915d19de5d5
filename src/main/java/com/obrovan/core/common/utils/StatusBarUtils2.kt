/*
 * Window helpers: the gray mask turns the whole window gray (used on days of mourning, switched
 * by the is_show_gray_mask configuration).
 */
package com.obrovan.core.common.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.Window

object StatusBarUtils2 {

    /** Draws the window's content without colour when [gray] is true, normally otherwise. */
    @JvmStatic
    fun applyGrayMask(gray: Boolean, window: Window?) {
        val decorView = window?.decorView ?: return
        if (gray) {
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            decorView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
