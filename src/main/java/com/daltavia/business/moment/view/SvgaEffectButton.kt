/*
 * The effect layer of a moment card's praise button: plays a named SVGA effect over the button.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obrovan.core.uikit.view.UiKitSVGAImageView

class SvgaEffectButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val customSVGAImageView = UiKitSVGAImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showEffect(assetName: String?) = customSVGAImageView.showEffect(assetName)
}
