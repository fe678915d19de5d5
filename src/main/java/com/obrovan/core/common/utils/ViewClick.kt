/*
 * Click listener that ignores repeated taps: a tap within interval ms of the last handled tap is
 * dropped, so a double tap on a pay button starts one payment.
 */
@file:JvmName("ViewClick")

package com.obrovan.core.common.utils

import android.os.SystemClock
import android.view.View

fun View.click(interval: Long = 500L, block: (View) -> Unit) {
    var last = -interval
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            block(view)
        }
    }
}
