/*
 * The strip shown above a list while personalised recommendation is off: it says so and offers to
 * turn it on. A tap hides the strip and tells the OnClickChangeListener (onSuccess), which turns
 * the switch on and reloads its list.
 */
package com.daltavia.ui.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class RecommendationTopTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnClickChangeListener {
        fun onSuccess()
    }

    private var listener: OnClickChangeListener? = null

    init {
        if (text.isNullOrEmpty()) text = "个性化推荐已关闭，点击开启"
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#FF666666"))
        setBackgroundColor(Color.parseColor("#FFFFF4E5"))
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener {
            visibility = View.GONE
            listener?.onSuccess()
        }
    }

    fun setOnClickChangeListener(listener: OnClickChangeListener?) {
        this.listener = listener
    }
}
