/*
 * Holds a single shared logger, named MlRtc:fusion, for application-wide use.
 */
package app.log

import logging.Logger
import logging.Loggers

object FusionLog {
    val logger: Logger = Loggers.getLogger("MlRtc:fusion")
}
