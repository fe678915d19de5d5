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
}
