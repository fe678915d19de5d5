/*
 * Screen density of a page: resetDensity puts an activity's display metrics back to the system's
 * (undoing any density a page set to fit its design width); dp turns dp into whole pixels;
 * hideSoftInput hides an activity's soft keyboard.
 */
package density

import android.app.Activity
import android.content.res.Resources

object DensityUtils {
    /** Pixels for [value] dp at the system density, rounded to the nearest pixel. */
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(value: Int): Int = dp(value.toFloat())

    /** The same as [dp], under the name the room views use. */
    @JvmStatic
    fun dp2px(value: Int): Int = dp(value.toFloat())

    @JvmStatic
    fun dp2px(value: Float): Int = dp(value)

    /** The same as [dp], under the name the greeting editor uses. */
    @JvmStatic
    fun dpToPx(value: Float): Int = dp(value)

    /** The same as [dp], under the name the presenter tool panel uses. */
    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)

    /** Pixels for [value] dp at the density of context (the system's when null). */
    @JvmStatic
    fun dp2px(context: android.content.Context?, value: Float): Int =
        (value * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    /** Hides the keyboard from the activity's focused view; does nothing for a null activity. */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        val imm = activity?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) = hideSoftInput(activity)

    @JvmStatic
    fun resetDensity(activity: Activity) {
        val system = Resources.getSystem().displayMetrics
        val metrics = activity.resources.displayMetrics
        metrics.density = system.density
        metrics.scaledDensity = system.scaledDensity
        metrics.densityDpi = system.densityDpi
    }
}
