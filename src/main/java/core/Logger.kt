/*
 * The core module's logger, as a function the effect code calls.
 */
package core

import logger.Logger

fun logger(): Logger = LogUtil.logger()
