/*
 * The logger of the IM message store (the same "data:message-db" logger as messaging.LoggerHolder).
 */
package im

import logging.Logger
import messaging.LoggerHolder

object ImLogger {
    @JvmStatic
    fun get(): Logger = LoggerHolder.get()
}
