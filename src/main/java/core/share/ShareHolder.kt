/*
 * Holds the single shared logger, tagged "core-share", used across the share module.
 */
package core.share

import logger.Logger
import logger.Logger2

object ShareHolder {
    @JvmStatic
    val instance: Logger = Logger2.getLogger("core-share")
}
