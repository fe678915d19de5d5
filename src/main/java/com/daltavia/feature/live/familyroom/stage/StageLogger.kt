/*
 * Logger of the family room's stage (seats, invite lists).
 */
package com.daltavia.feature.live.familyroom.stage

import logging.Logger

object StageLogger {
    private val logger = object : Logger {}

    @JvmStatic
    fun logger(): Logger = logger
}
