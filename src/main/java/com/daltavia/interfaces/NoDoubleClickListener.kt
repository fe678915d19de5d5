/*
 * A click listener that ignores a second click within the interval (ms, 500 by default), so a
 * quick double tap opens a screen or sends a request only once.
 */
package com.daltavia.interfaces

import android.os.SystemClock
import android.view.View

abstract class NoDoubleClickListener @JvmOverloads constructor(private val interval: Long = 500L) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onNoDoubleClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }
}
