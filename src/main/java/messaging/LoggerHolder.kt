/*
 * The log channel of the message database and its statement timing.
 */
package messaging

import logging.Logger
import logging.Logger2

object LoggerHolder {
    @JvmStatic
    fun get(): Logger = Logger2.getLogger("data:message-db")
}
