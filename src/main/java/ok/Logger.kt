/*
 * The masks' logger: verbose lines and errors with their throwable, written to android.util.Log.
 */
package ok

import android.util.Log

object MaskLogger {
    fun v(tag: String?, msg: String?) {
        Log.v(tag, msg ?: "")
    }

    fun error(tag: String?, e: Throwable?, msg: String?) {
        Log.e(tag, msg ?: "", e)
    }
}

val logger = MaskLogger
