/*
 * A small tag of the PK invite list row: an icon and a text on a background (age, location, online count).
 */
package com.daltavia.ui.live.pk_live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PkInfoTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val text = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        icon.visibility = GONE
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setInfoBackground(res: Int) = setBackgroundResource(res)

    fun setInfoIcon(res: Int) {
        icon.setImageResource(res)
        icon.visibility = VISIBLE
    }

    fun setInfoText(value: String?) {
        text.text = value
    }
}
