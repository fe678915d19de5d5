/*
 * The praise (like) button of a moment card: its label with the praise count, and the effect that
 * plays over it when a moment is liked.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class MomentLikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val textView = TextView(context).also {
        it.text = LABEL
        it.setTextColor(0xFF666666.toInt())
        it.textSize = 13f
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    val svgaEffectButton = SvgaEffectButton(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCount(count: Int) {
        textView.text = if (count > 0) "$LABEL $count" else LABEL
    }

    companion object {
        private const val LABEL = "赞"
    }
}
