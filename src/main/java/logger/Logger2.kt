/*
 * Hands out named log channels, one per name.
 */
package logger

import java.util.concurrent.ConcurrentHashMap

object Logger2 {

    private val loggers = ConcurrentHashMap<String, Logger>()

    @JvmStatic
    fun getLogger(name: String): Logger = loggers.getOrPut(name) { Logger(name) }
}
