/*
 * Stand-in for the push SDK's logger: lines go to android.util.Log under the given tag.
 */
package pushlog

import android.util.Log

object LoggerFactory {

    class Logger {
        fun v(tag: String, msg: String) { Log.v(tag, msg) }
        fun w(tag: String, msg: String) { Log.w(tag, msg) }
        fun e(tag: String, msg: String) { Log.e(tag, msg) }
        fun error(tag: String, t: Throwable, msg: String) { Log.e(tag, msg, t) }
    }

    private val logger = Logger()

    @JvmStatic
    fun getLogger(): Logger = logger
}
