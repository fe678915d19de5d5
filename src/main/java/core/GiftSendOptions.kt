/*
 * Logger of the live-room data sources.
 */
package core

import logger.Logger
import logger.Logger2

object GiftSendOptions {
    @JvmStatic
    fun getLogger(): Logger = Logger2.getLogger("live")
}
