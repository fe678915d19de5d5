/*
 * The app's logging front: each call names a tag and a message and goes to LogManager, which sends
 * it to the console and the log files as configured.
 */
package log

import logging.LogLevel

object Logger2 {

    /** A logger whose lines carry name before the tag. */
    @JvmStatic
    fun create(name: String): Logger = object : Logger {
        override fun v(tag: String, msg: String) = Logger2.v("$name:$tag", msg)
        override fun d(tag: String, msg: String) = Logger2.d("$name:$tag", msg)
        override fun i(tag: String, msg: String) = Logger2.i("$name:$tag", msg)
        override fun w(tag: String, msg: String) = Logger2.w("$name:$tag", msg)
        override fun e(tag: String, msg: String) = Logger2.e("$name:$tag", msg)
    }

    /** The logger of a module (its lines carry the module's name), as create makes it. */
    @JvmStatic
    fun getLogger(name: String): Logger = create(name)

    @JvmStatic
    fun v(tag: String, msg: String) = LogManager.print(LogLevel.VERBOSE, tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = LogManager.print(LogLevel.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = LogManager.print(LogLevel.INFO, tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) = LogManager.print(LogLevel.WARN, tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = LogManager.print(LogLevel.ERROR, tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = i(tag, msg)

    /** A plain log line (debug level). */
    @JvmStatic
    fun log(tag: String, msg: String) = d(tag, msg)
}
