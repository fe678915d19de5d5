/*
 * The reason a game failed to start.
 */
package com.obrovan.core.game.common.event

data class InitFail(val message: String? = null)
