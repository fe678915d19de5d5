/*
 * A game's close notice: which game closed and whether its page should be taken down (finish).
 * GameModule.sendEvent hands it to each registered GameEventListener.onGameClosed.
 */
package com.obrovan.core.game.common.event

data class CloseGameEvent(
    val gameId: String? = null,
    val finish: Boolean = false,
)
