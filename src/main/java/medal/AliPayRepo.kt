/*
 * Colour string checks of the medal drawing.
 */
package medal

import android.graphics.Color

object AliPayRepo {
    /** True when Color.parseColor accepts the string ("#RRGGBB", "#AARRGGBB" or a colour name). */
    fun isValidColor(color: String?): Boolean =
        !color.isNullOrEmpty() && runCatching { Color.parseColor(color) }.isSuccess
}
