/*
 * Returns the same logger instance that LocationService uses.
 */
package app.location

import logging.Logger

fun logger(): Logger = LocationService.logger

object LocationLoggerProvider {
    @JvmStatic
    fun getLogger(): Logger = LocationService.logger
}
