/*
 * The footer of a moment card: the praise button, the comment count (tapping it tells the card's
 * listener) and, when the flavour's moment config shows it here, when the moment was posted.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.feature.moment.common.bean.Moment
import momentconfig.MomentConfigHolder
import theme.color.ThemeColors

/**
 * A horizontal row: the time text takes the leftover width and pushes the praise button and
 * comment count to the end.
 */
class MomentCardFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val imgPraise = MomentLikeButton(context)
    val commentText = label()
    val timeText = label()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The padding is 16dp in pixels; at density 3 that is 48px on the sides and 24px at the
        // top and bottom.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        addView(timeText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(imgPraise)
        addView(commentText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = pad })
    }

    private fun label() = TextView(context).apply {
        setTextColor(0xFF666666.toInt())
        textSize = 13f
    }

    fun bindData(moment: Moment?, position: Int, listener: OnClickListener?, pageStat: String?, model: MomentCardView.MomentCardType?) {
        val count = moment?.comment_count ?: 0
        // A null moment or a count of zero or less shows just "评论"; a count of 5 shows "评论 5".
        commentText.text = if (count > 0) "评论 $count" else "评论"
        commentText.setOnClickListener(listener)
        // The time shows only when the config exists and the flag is true; a missing config hides
        // it.
        val showTime = MomentConfigHolder.config.momentConfig?.showMomentFooterTime == true
        timeText.text = if (showTime) moment?.time_desc.orEmpty() else ""
        // INVISIBLE rather than GONE keeps the weighted slot, so the praise button and comments
        // stay at the end.
        timeText.visibility = if (showTime) View.VISIBLE else View.INVISIBLE
    }

    fun setTheme() {
        // With a themeType of zero or less, the grey set in label() stays.
        if (ThemeColors.themeType > 0) {
            val color = Color.parseColor(ThemeColors.textColor)
            commentText.setTextColor(color)
            timeText.setTextColor(color)
            imgPraise.textView.setTextColor(color)
        }
    }
}
