/*
 * The log channel of the family-room KTV screens and repositories.
 */
package com.daltavia.feature.live.familyroom.ktv

import logging.Logger
import logging.Logger2

object KtvLog {
    @JvmStatic
    fun getLogger(): Logger = Logger2.getLogger("live:ktv")
}
