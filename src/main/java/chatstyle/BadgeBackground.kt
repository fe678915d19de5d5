/*
 * A chat row's rounded background in a colour from the message, or the fallback colour when the
 * message's colour can't be parsed.
 */
package chatstyle

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import density.DensityUtils

object BadgeBackground {
    @JvmStatic
    fun setRoundBackground(view: View, radiusDp: Float, color: String?, fallback: String) {
        view.background = GradientDrawable().apply {
            cornerRadius = DensityUtils.dp2px(radiusDp).toFloat()
            setColor(Color.parseColor(if (ColorValidator.isValidColor(color)) color else fallback))
        }
    }
}
