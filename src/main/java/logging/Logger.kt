/*
 * The app's logger: short level methods (v/d/i/w/e) and long ones (debug/info/warn/error) over
 * android.util.Log; get() gives the default one.
 */
package logging

import android.util.Log

interface Logger {
    fun v(tag: String, msg: String) { Log.v(tag, msg) }
    fun d(tag: String, msg: String) { Log.d(tag, msg) }
    fun i(tag: String, msg: String) { Log.i(tag, msg) }
    fun w(tag: String, msg: String) { Log.w(tag, msg) }
    fun e(tag: String, msg: String, t: Throwable? = null) { Log.e(tag, msg, t) }

    fun debug(tag: String, msg: String) = d(tag, msg)
    fun info(tag: String, msg: String) = i(tag, msg)
    fun warn(tag: String, msg: String) = w(tag, msg)
    fun error(tag: String, msg: String, t: Throwable? = null) = e(tag, msg, t)
    fun error(tag: String, t: Throwable?, msg: String) = e(tag, msg, t)

    // Forms some callers use: a flag after the message (accepted, no effect) and the cause before it.
    fun debug(tag: String, msg: String, flag: Boolean) = d(tag, msg)
    fun info(tag: String, msg: String, flag: Boolean) = i(tag, msg)
    fun error(tag: String, msg: String, flag: Boolean) = e(tag, msg)
    fun e(tag: String, t: Throwable?, msg: String) = e(tag, msg, t)
    fun i(tag: String, msg: String, flag: Boolean) = i(tag, msg)
    fun notice(tag: String, msg: String, flag: Boolean = false) = i(tag, msg)
    fun warning(tag: String, msg: String, flag: Boolean = false) = w(tag, msg)
    fun exception(tag: String, t: Throwable?, msg: String) = e(tag, msg, t)
    fun logException(tag: String, t: Throwable?, msg: String) = e(tag, msg, t)

    companion object : Logger {
        private val default = object : Logger {}

        @JvmStatic
        fun get(): Logger = default

        @JvmStatic
        val instance: Logger get() = default
    }
}
