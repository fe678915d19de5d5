/*
 * Shared logger for the playlink package, used by the game repository.
 */
package playlink

import logging.Logger
import logging.createLogger

val logger: Logger = createLogger("core:game:game-play-link")
