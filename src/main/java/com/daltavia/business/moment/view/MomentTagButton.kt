/*
 * The topic and theme tags of a moment card: a label whose background has a normal and a pressed
 * colour.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MomentTagButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * The two colours the background's states are built from; each setter below replaces one of
     * them and rebuilds the whole background.
     */
    private var normalColor = 0xFFF2F2F2.toInt()
    private var pressedColor = 0xFFE0E0E0.toInt()

    init {
        setTextColor(0xFF3A6EA5.toInt())
        textSize = 13f
        // setPadding takes pixels, so these insets do not scale with screen density.
        setPadding(24, 8, 24, 8)
        // normalColor and pressedColor are declared above this block, so their initializers have
        // already run when the first background is built here.
        applyBackground()
    }

    fun setNormalBackgroundColor(color: Int) {
        normalColor = color
        applyBackground()
    }

    fun setPressedBackgroundColor(color: Int) {
        pressedColor = color
        applyBackground()
    }

    /**
     * A new StateListDrawable replaces the previous background on each call, so a colour change
     * takes effect at once.
     */
    private fun applyBackground() {
        background = StateListDrawable().apply {
            // A StateListDrawable uses the first entry whose state set matches, and the empty set
            // below matches every state, so the pressed entry must come first or it would never
            // show.
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
            addState(intArrayOf(), ColorDrawable(normalColor))
        }
    }
}
