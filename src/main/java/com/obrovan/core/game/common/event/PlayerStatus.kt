/*
 * A player's online state in the running game, as the game reports it.
 */
package com.obrovan.core.game.common.event

data class PlayerStatus(val userId: String? = null, val online: Boolean = false)
