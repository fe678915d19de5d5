/*
 * Draws a member's pretty number badge (BossIdConfig.DetailModel): the icon and the digits; a tap
 * opens the badge's page.
 */
package memberid

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import router.Router

class BossMemberIdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val number = TextView(context)

    init {
        // The icon and then the number sit side by side in one row, both wrap-content and
        // vertically centred.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(number, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun show(model: BossIdConfig.DetailModel) {
        // Digits are joined with no separator, e.g. labels ["8", "8", "6"] shows "886"; null
        // labels clear the text.
        number.text = model.labels?.joinToString("") ?: ""
        images.ImageLoader.load(icon, model.text, 0)
        val url = model.iconUrl
        // Each show call replaces the listener, so a tap opens the latest model's page; with an
        // empty or null url the view stays clickable but a tap does nothing.
        setOnClickListener { if (!url.isNullOrEmpty()) Router.open(url) }
    }
}
