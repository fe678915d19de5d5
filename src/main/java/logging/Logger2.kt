/*
 * The logging front these files import: tag-and-message calls at each level, and named channels
 * (create, createLogger and getLogger give the same channel for a name) whose lines carry the
 * channel name before the tag. Every line goes through the app log (log.LogManager).
 */
package logging

import java.util.concurrent.ConcurrentHashMap

object Logger2 {

    private class Channel(private val name: String) : Logger {
        override fun v(tag: String, msg: String) = log.Logger2.v("$name:$tag", msg)
        override fun d(tag: String, msg: String) = log.Logger2.d("$name:$tag", msg)
        override fun i(tag: String, msg: String) = log.Logger2.i("$name:$tag", msg)
        override fun w(tag: String, msg: String) = log.Logger2.w("$name:$tag", msg)
        override fun e(tag: String, msg: String, t: Throwable?) =
            log.Logger2.e("$name:$tag", if (t == null) msg else "$msg\n${t.stackTraceToString()}")
    }

    private val channels = ConcurrentHashMap<String, Logger>()

    @JvmStatic
    fun getLogger(name: String): Logger = channels.getOrPut(name) { Channel(name) }

    @JvmStatic
    fun create(name: String): Logger = getLogger(name)

    @JvmStatic
    fun createLogger(name: String): Logger = getLogger(name)

    @JvmStatic
    fun v(tag: String, msg: String) = log.Logger2.v(tag, msg)

    @JvmStatic
    fun verbose(tag: String, msg: String) = v(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = log.Logger2.d(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = log.Logger2.i(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = i(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = i(tag, msg)

    /** A line that is always written to the log file, whatever the file level. */
    @JvmStatic
    fun f(tag: String, msg: String) = log.Logger2.e(tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) = log.Logger2.w(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = log.Logger2.e(tag, msg)

    @JvmStatic
    fun e(tag: String, t: Throwable?, msg: String) = log.Logger2.e(tag, "$msg\n${t?.stackTraceToString() ?: ""}")
}
