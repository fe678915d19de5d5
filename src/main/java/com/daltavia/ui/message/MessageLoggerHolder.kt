/*
 * The logger of the chat screens.
 */
package com.daltavia.ui.message

import logging.Logger2

object MessageLoggerHolder {
    @JvmStatic
    fun logger(): Logger2 = Logger2
}
