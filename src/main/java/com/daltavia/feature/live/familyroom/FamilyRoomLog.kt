/*
 * Logger of the family room pages.
 */
package com.daltavia.feature.live.familyroom

import logging.Logger

object FamilyRoomLog {
    private val logger = object : Logger {}

    @JvmStatic
    fun logger(): Logger = logger
}
