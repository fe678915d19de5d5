/*
 * Builds a StateTextView status label with fixed colors, a 15 dp corner radius, 7 dp horizontal
 * padding and centered size-11 text. It uses wrap-content width, parent height and an 8 dp end
 * margin.
 */
package live.syrivel

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import density.DensityUtils

object LiveStatusTextFactory {
    @JvmStatic
    fun createStateTextView(context: Context, content: String) = StateTextView(context).apply {
        setText(content)
        setStateBackgroundColor(
            Color.parseColor("#b31b1340"),
            Color.parseColor("#b31b1340"),
            Color.TRANSPARENT
        )
        setRadius(DensityUtils.dp2px(15))
        setPadding(DensityUtils.dp2px(7), 0, DensityUtils.dp2px(7), 0)
        setTextColor(Color.parseColor("#ccffffff"))
        setTextSize(11f)
        gravity = Gravity.CENTER
        // These params take effect only when the view is added to a LinearLayout.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            marginEnd = DensityUtils.dp2px(8)
        }
    }
}
