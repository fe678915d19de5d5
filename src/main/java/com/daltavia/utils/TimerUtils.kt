/*
 * Runs a block on the main thread after a delay.
 */
package com.daltavia.utils

import android.os.Handler
import android.os.Looper

object TimerUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed({ block() }, delayMillis)
    }
}
