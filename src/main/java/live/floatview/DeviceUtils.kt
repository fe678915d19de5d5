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
}
