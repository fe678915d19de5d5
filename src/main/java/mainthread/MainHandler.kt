/*
 * A handler on the main looper; get gives the shared one.
 */
package mainthread

import android.os.Handler
import android.os.Looper

class MainHandler(looper: Looper) : Handler(looper) {
    /** Runs block on this handler's looper after delayMillis. */
    fun runDelayed(block: () -> Unit, delayMillis: Long): Boolean = postDelayed(block, delayMillis)

    companion object {
        private val shared by lazy { MainHandler(Looper.getMainLooper()) }

        @JvmStatic
        fun get(): MainHandler = shared
    }
}
