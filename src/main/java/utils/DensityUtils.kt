/*
 * Converts density-independent pixels to pixels with the system display metrics, so no context
 * is needed. Results are rounded to the nearest pixel.
 */
package utils

import android.content.res.Resources

object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Number): Int = (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Number): Int = dp2px(dp)
}
