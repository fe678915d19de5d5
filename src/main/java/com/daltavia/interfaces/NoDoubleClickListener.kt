/*
 * A click listener that ignores a second click within the interval (ms, 500 by default), so a
 * quick double tap opens a screen or sends a request only once.
 */
package com.daltavia.interfaces

import android.os.SystemClock
import android.view.View

abstract class NoDoubleClickListener @JvmOverloads constructor(interval: Long = 500L) : View.OnClickListener {
    private var lastClickTime = 0L

    /** The interval in force; a caller may lower it for a click it makes itself, then restore it. */
    var minClickDelayTime: Long = interval

    abstract fun onNoDoubleClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= minClickDelayTime) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }
}
