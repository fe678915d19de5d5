/*
 * Screen metrics of the device: width in pixels and the display density.
 */
package utils

import android.content.res.Resources

object ScreenUtils {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    fun screenWidth(): Int = screenWidth

    val density: Float
        get() = Resources.getSystem().displayMetrics.density
}
