/*
 * A LinearLayout that can take every touch for itself (setOnInterceptTouchEvent(true)), so a tap
 * anywhere on the row, over its children too, reaches the row's own click listener.
 */
package com.daltavia.ui.member_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptTouchLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var interceptAll = false

    fun setOnInterceptTouchEvent(intercept: Boolean) {
        interceptAll = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        interceptAll || super.onInterceptTouchEvent(ev)
}
