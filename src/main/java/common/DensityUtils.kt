/*
 * Converts density-independent pixels to pixels with the screen's density.
 */
package common

import android.content.res.Resources
import kotlin.math.roundToInt

object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Number): Int = (dp.toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Number): Int = dp2px(dp)

    @JvmStatic
    fun dp(dp: Number): Int = dp2px(dp)

    @JvmStatic
    fun dpFromNumber(dp: Number): Int = dp2px(dp)
}
