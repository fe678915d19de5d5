/*
 * Loading state of a uikit page: a centred progress spinner shown while content loads.
 */
package com.obrovan.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Nothing here hides the spinner itself, so isLoading follows this frame's own visibility;
 * INVISIBLE counts as not loading.
 */
open class UiKitLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Added as the view is built, so the spinner is centred before any caller shows the frame.
     */
    private val progress = ProgressBar(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    val isLoading: Boolean
        get() = visibility == VISIBLE && progress.visibility == VISIBLE
}
