/*
 * Gray (mourning) mode: draws a window's content without colour, or in colour again.
 */
package com.obrovan.core.common.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.Window

/**
 * Renders the whole window gray by putting its decor view on a hardware layer whose paint filters
 * every pixel through a zero-saturation colour matrix; disabling removes the layer and filter, and
 * a null window changes nothing.
 */
object GrayModeUtils {
    @JvmStatic
    fun apply(enable: Boolean, window: Window?) {
        val decor = window?.decorView ?: return
        if (enable) {
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
            decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            decor.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
