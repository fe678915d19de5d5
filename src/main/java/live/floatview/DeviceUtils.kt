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

    /** The screen as the share dialogs size themselves to it: its width, and whether it is an unfolded foldable. */
    class DeviceInfo(val screenWidth: Int, val isFoldScreen: Boolean)

    /** An unfolded foldable shows a near-square screen (short side over 80% of the long side) below tablet size. */
    @JvmStatic
    fun getDeviceInfo(context: Context): DeviceInfo {
        val (w, h) = getScreenSize(context)
        val square = minOf(w, h) > 0 && minOf(w, h) * 5 > maxOf(w, h) * 4
        return DeviceInfo(w, square && !isPad(context))
    }

    /** A tablet: the smallest screen side is at least 600dp (a null context counts as a phone). */
    @JvmStatic
    fun isPad(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600
}
