/*
 * The status bar height from the system dimension.
 */
package com.daltavia.utils

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object StatusBarUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Tells onHeight the status bar's height each time window insets reach the view. */
    @JvmStatic
    fun listenStatusBarHeight(view: View, onHeight: (Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            onHeight(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** Colours the status bar; darkText asks for dark icons over a light colour. */
    @JvmStatic
    fun setStatusBarColor(activity: android.app.Activity?, color: Int, darkText: Boolean = false) {
        val window = activity?.window ?: return
        window.statusBarColor = color
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkText
    }

    /** Makes the status bar fully transparent, with dark icons. */
    @JvmStatic
    fun setTransparent(activity: android.app.Activity?) = setStatusBarColor(activity, android.graphics.Color.TRANSPARENT, true)

    /** Makes the status bar a half-transparent black, with light icons. */
    @JvmStatic
    fun setTranslucent(activity: android.app.Activity?) = setStatusBarColor(activity, 0x66000000, false)
}
