/*
 * The app's logging front: each call names a tag and a message and goes to LogManager, which sends
 * it to the console and the log files as configured.
 */
package log

import logging.LogLevel

object Logger2 {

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
}
