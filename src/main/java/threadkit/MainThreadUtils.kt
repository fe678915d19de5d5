/*
 * Runs work on the main thread after a delay.
 */
package threadkit

import android.os.Handler
import android.os.Looper

object MainThreadUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }
}
