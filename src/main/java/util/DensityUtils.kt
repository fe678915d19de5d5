/*
 * Screen helpers of the live room's bottom sheets: hides the soft keyboard of an activity and turns
 * dp into pixels on this screen.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object DensityUtils {
    /** Hides the keyboard from the activity's focused view; does nothing for a null activity. */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** dp in pixels on this screen, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float): Int =
        (dp * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Int): Int =
        (dp * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)
}
