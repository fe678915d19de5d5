/*
 * Treats any screen at least 600dp wide, once converted to pixels, as a tablet.
 */
package uikit

import android.content.Context
import density.DensityUtils
import display.ScreenUtils

object TabletChecker {
    val TAG = TabletChecker::class.java.simpleName
    fun isTablet(context: Context?):Boolean {
        val pixel = DensityUtils.dpToPx(600f)
        val screenWidth = ScreenUtils.screenWidth
        return screenWidth>=pixel
    }
}
