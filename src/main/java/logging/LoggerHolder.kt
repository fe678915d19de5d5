/*
 * Supplies one shared top-level logger, created once with the tag "MlRtc:base".
 */
package logging

import log.Logger
import log.Logger2

val logger: Logger = Logger2.create("MlRtc:base")

/** The same shared logger, reached as LoggerHolder.get() / getLogger() by the login screens. */
object LoggerHolder {
    @JvmStatic
    fun get(): Logger = logger

    @JvmStatic
    fun getLogger(): Logger = logger
}
