/*
 * Smooth scroller for the dialog's flipper: every scroll takes 300 ms and every deceleration
 * 500 ms, whatever the distance.
 */
package com.daltavia.ui.pay.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class FirstPayFixedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateTimeForScrolling(dx: Int): Int {
        return 300
    }

    override fun calculateTimeForDeceleration(dx: Int): Int {
        return 500
    }
}
