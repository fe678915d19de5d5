/*
 * Whether the user has taken (true) or left (false) a seat in the running game.
 */
package com.obrovan.core.game.common.event

data class SeatInState(val inSeat: Boolean)
