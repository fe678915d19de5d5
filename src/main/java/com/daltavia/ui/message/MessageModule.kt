/*
 * The message screens' shared pieces: their log channel.
 */
package com.daltavia.ui.message

import logging.Logger
import logging.Logger2

object MessageModule {
    @JvmStatic
    val logger: Logger = Logger2.getLogger("message")
}
