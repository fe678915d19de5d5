/*
 * Turns dp into pixels at the system density, as a float for layout offsets.
 */
package dimen

import android.content.res.Resources

object DpConverter {
    @JvmStatic
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
