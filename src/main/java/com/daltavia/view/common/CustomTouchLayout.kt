/*
 * A FrameLayout that tells its TouchEventListener about every touch that passes through it (before
 * the children get it), without taking the touch.
 */
package com.daltavia.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class CustomTouchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface TouchEventListener {
        fun onInterceptTouchEvent(ev: MotionEvent?)
    }

    private var listener: TouchEventListener? = null

    fun setTouchEventListener(listener: TouchEventListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        listener?.onInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
