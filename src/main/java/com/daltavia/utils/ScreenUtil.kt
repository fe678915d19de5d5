/*
 * Screen size in pixels, read from the first activity's display metrics; 0 until init.
 */
package com.daltavia.utils

import android.app.Activity

object ScreenUtil {

    @JvmStatic
    var screenWidth = 0
        private set

    @JvmStatic
    var screenHeight = 0
        private set

    /** The same value as screenWidth. */
    @JvmStatic
    val width: Int
        get() = screenWidth

    @JvmStatic
    fun init(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }
}
