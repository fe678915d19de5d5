/*
 * Screen measures for the live screens: the display's width and height in pixels.
 */
package live.floatview

import android.content.Context

object DeviceUtils {
    /** (width, height) of the display in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): Pair<Int, Int> {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels to metrics.heightPixels
    }

    /** Display width in pixels as last read by refreshScreenSize (0 before). */
    @JvmStatic
    var screenWidth: Int = 0
        private set

    /** Reads the display width again (after a rotation or a window change). */
    @JvmStatic
    fun refreshScreenSize(context: Context?) {
        context?.let { screenWidth = getScreenSize(it).first }
    }

    /** A tablet: the smallest screen side is at least 600dp (a null context counts as a phone). */
    @JvmStatic
    fun isPad(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600
}
