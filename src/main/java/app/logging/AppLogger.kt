/*
 * The app's default logger, reached as AppLogger.logger() by the app.* callers.
 */
package app.logging

import logging.Logger

object AppLogger {
    @JvmStatic
    fun logger(): Logger = Logger.get()
}
