/*
 * Image view that plays an SVGA effect; listeners hear when the effect has started or failed.
 */
package com.obrovan.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class UiKitSVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    interface SvgaEffectListener {
        fun onSuccess(view: UiKitSVGAImageView)
        fun onError(view: UiKitSVGAImageView) {}
    }

    var isAnimating = false
        private set

    fun startEffect(listener: SvgaEffectListener? = null) {
        isAnimating = true
        listener?.onSuccess(this)
    }

    fun stopEffect() {
        isAnimating = false
    }
}
