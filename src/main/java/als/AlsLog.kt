/*
 * The recommend event service's log channel.
 */
package als

import logging.Logger

object AlsLog {
    @JvmStatic
    fun logger(): Logger = Logger.get()
}
