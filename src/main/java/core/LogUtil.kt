/*
 * The logger of the core layer.
 */
package core

import logger.Logger
import logger.Logger2

object LogUtil {
    @JvmStatic
    val logger: Logger = Logger2.getLogger("core")

    @JvmStatic
    fun logger(): Logger = logger
}
