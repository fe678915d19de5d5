/*
 * Logger of the live-room banner and activity code.
 */
package livelog

import logging.Logger

object LiveLog {
    private val logger = object : Logger {}

    @JvmStatic
    fun logger(): Logger = logger
}
