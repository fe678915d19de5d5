/*
 * Runs an action on the main thread once calls have stopped for the given time: each call drops
 * the action still waiting and schedules the new one.
 */
package com.daltavia.utils

import android.os.Handler
import android.os.Looper

object DebounceUtils {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    @JvmStatic
    fun debounce(delayMillis: Long, action: () -> Unit) {
        pending?.let { handler.removeCallbacks(it) }
        val runnable = Runnable {
            pending = null
            action()
        }
        pending = runnable
        handler.postDelayed(runnable, delayMillis)
    }
}
