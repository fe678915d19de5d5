/*
 * Smooth scroller for the dialog's flipper, overriding two LinearSmoothScroller hooks with
 * constant values.
 */
package com.daltavia.ui.pay.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class FirstPayFixedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun sv(dx: Int): Int {
        return 300
    }

    override fun sw(dx: Int): Int {
        return 500
    }
}
