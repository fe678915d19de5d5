/*
 * One line of tip text in a list of lines (SafetyGuideActivity's text area).
 */
package com.daltavia.ui.base.view

import android.content.Context
import android.widget.TextView

class TextLineItem(context: Context, text: String?) : TextView(context) {
    init {
        this.text = text
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad * 2, pad, pad * 2, pad)
    }
}
