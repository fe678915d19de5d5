/*
 * Empty or error state of a uikit page: a centred message shown in place of missing content.
 */
package com.obrovan.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

open class UiKitPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val message = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setMessage(text: CharSequence?) {
        message.text = text
    }

    fun getMessage(): CharSequence = message.text

    fun show(text: CharSequence? = null) {
        if (text != null) message.text = text
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /** Shows the page's placeholder by type: 0 = nothing there yet, 1 = the load failed (tap to retry). */
    fun setPlaceholderType(type: Int) = show(if (type == 0) "暂无内容" else "加载失败，点击重试")
}
