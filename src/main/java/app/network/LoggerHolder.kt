/*
 * Re-exports NetworkService's logger, read once on first access, as LoggerHolder.logger or
 * LoggerHolder.getLogger().
 */
package app.network

import logging.Logger

object LoggerHolder {
    @get:JvmName("loggerValue")
    val logger: Logger by lazy { NetworkService.logger }

    @JvmStatic
    fun getLogger(): Logger = logger
}
