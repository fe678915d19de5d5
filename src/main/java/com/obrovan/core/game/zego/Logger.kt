/*
 * The ZEGO mini-game module's logger.
 */
package com.obrovan.core.game.zego

import log.Logger
import log.Logger2

val logger: Logger = Logger2.create("core:game:zego")
