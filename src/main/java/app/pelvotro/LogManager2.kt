/*
 * The log channel of the view tasks.
 */
package app.pelvotro

import logging.Logger
import logging.Logger2

object LogManager2 {
    val logger: Logger = Logger2.getLogger("view_task")
}
