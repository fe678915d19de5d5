/*
 * Hands out named log channels, one per name.
 */
package logger

import java.util.concurrent.ConcurrentHashMap

object Logger2 {

    private val loggers = ConcurrentHashMap<String, Logger>()

    @JvmStatic
    fun getLogger(name: String): Logger = loggers.getOrPut(name) { Logger(name) }

    /**
     * Tagged log lines at four levels, written through the log layer (log.Logger2).
     */
    @JvmStatic
    @JvmOverloads
    fun d(tag: String, msg: String, save: Boolean = false) = log.Logger2.d(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun i(tag: String, msg: String, save: Boolean = false) = log.Logger2.i(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, msg: String, save: Boolean = false) = log.Logger2.w(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, save: Boolean = false) = log.Logger2.e(tag, msg)

    /** An error with the throwable that caused it: its stack trace follows the message. */
    @JvmStatic
    fun e(tag: String, t: Throwable?, msg: String) = log.Logger2.e(tag, msg + "\n" + android.util.Log.getStackTraceString(t))

    /** Long-form names used by the home screen; the flag marks lines worth keeping in the file log. */
    @JvmStatic
    fun verbose(tag: String, msg: String) = log.Logger2.v(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = log.Logger2.d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = log.Logger2.i(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String) = log.Logger2.w(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = log.Logger2.e(tag, msg)

    /** A plain line, as the live-room adapters write it. */
    @JvmStatic
    fun log(tag: String, msg: String) = log.Logger2.i(tag, msg)

    @JvmStatic
    fun infoWithFlag(tag: String, msg: String, save: Boolean) = i(tag, msg, save)

    @JvmStatic
    fun warnWithFlag(tag: String, msg: String, save: Boolean) = w(tag, msg, save)

    /** The message with the throwable's stack trace. */
    @JvmStatic
    fun logThrowable(tag: String, t: Throwable?, msg: String) =
        log.Logger2.e(tag, msg + (t?.let { "\n" + android.util.Log.getStackTraceString(it) } ?: ""))
}
