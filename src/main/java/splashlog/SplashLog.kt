/*
 * The splash ad's logger.
 */
package splashlog

import log.LogUtil

object SplashLog {
    private val logger = LogUtil("splash")

    @JvmStatic
    fun getLogger(): LogUtil = logger
}
