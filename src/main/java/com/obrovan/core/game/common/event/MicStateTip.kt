/*
 * A tip the game shows about the user's mic state, such as asking to get on the mic before joining.
 */
package com.obrovan.core.game.common.event

data class MicStateTip(val tip: String? = null)
