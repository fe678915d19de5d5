/*
 * The live room's log channel as the reward chest task view model reaches it.
 */
package app.res.extra

import logging.Logger
import logging.LoggerFactory

object ActivityStack {
    @JvmStatic
    fun getLogger(): Logger = LoggerFactory.getLogger("LiveRoom")
}
