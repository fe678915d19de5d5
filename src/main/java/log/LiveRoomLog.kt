/*
 * The live room's logger, as the chat rows log through it.
 */
package log

import logging.AppLogger

object LiveRoomLog {
    @JvmStatic
    fun getLogger(): AppLogger = AppLogger
}
