/*
 * A handler on the main looper; get gives the shared one.
 */
package mainthread

import android.os.Handler
import android.os.Looper

class MainHandler(looper: Looper) : Handler(looper) {
    companion object {
        private val shared by lazy { MainHandler(Looper.getMainLooper()) }

        @JvmStatic
        fun get(): MainHandler = shared
    }
}
