/*
 * Converts a dp float to pixels using the system display metrics.
 */
package uikit

import android.content.res.Resources
import android.util.TypedValue

fun Float.dp2px(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
}

/** The same conversion for callers that name the helper (DimensionUtils.dp2px). */
object DimensionUtils {
    @JvmStatic
    fun dp2px(value: Float): Float = value.dp2px()
}
