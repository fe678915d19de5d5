/*
 * Runs a block on the main thread: at once when already on it (runOnMainThread), else posted;
 * postOnMainThread always posts, after the given delay.
 */
package thread

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

fun postOnMainThread(delayMillis: Long = 0L, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}
