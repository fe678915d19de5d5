/*
 * Shared logger for this red packet feature, used by its view models.
 */
package com.daltavia.feature.live.familyroom.redpacket

import logging.Logger
import logging.LoggerFactory

object RedPacketLogHolder {
    val logger: Logger = LoggerFactory.createLogger("feature:live:live-familyroom-redpacket")
}
