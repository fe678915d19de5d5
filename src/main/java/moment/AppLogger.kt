/*
 * Logger of the moment screens.
 */
package moment

import logging.Logger
import logging.LoggerFactory

object AppLogger {
    @JvmField
    val logger: Logger = LoggerFactory.createLogger("moment")
}
