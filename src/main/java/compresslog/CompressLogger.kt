/*
 * The log channel of image compression.
 */
package compresslog

import logging.Logger
import logging.Logger2

object CompressLogger {
    @JvmStatic
    fun getLogger(): Logger = Logger2.getLogger("base:compress")
}
