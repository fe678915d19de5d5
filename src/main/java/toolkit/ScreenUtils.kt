/*
 * Density-independent pixels to pixels, with the system display metrics.
 */
package toolkit

import android.content.res.Resources

object ScreenUtils {
    @JvmStatic
    fun dp2px(dp: Number): Int = (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
