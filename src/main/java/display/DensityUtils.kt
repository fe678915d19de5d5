/*
 * dp → px in float pixels, for drawing code that keeps fractions; formatText styles HTML-marked text.
 */
package display

import android.content.res.Resources

object DensityUtils {
    /** Kept for callers that set the helper up first; the metrics are read from the system on each call. */
    @JvmStatic
    fun initDensity(context: android.content.Context?) {}

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** Whole dp to whole pixels (rounded). */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp2px(dp.toFloat()) + 0.5f).toInt()

    /** dp → px in float pixels. */
    @JvmStatic
    fun dp(dp: Int): Float = dp2px(dp.toFloat())

    /** dp → whole px, rounded, for view sizes. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    /** dp → whole px with the context's display density (the system's without a context). */
    @JvmStatic
    fun dp2px(context: android.content.Context?, dp: Float): Int =
        Math.round(dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density)

    /** Text that may carry simple HTML marks (colours, bold), as styled text for a TextView. */
    @JvmStatic
    fun formatText(text: String?): CharSequence =
        androidx.core.text.HtmlCompat.fromHtml(text ?: "", androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
}
