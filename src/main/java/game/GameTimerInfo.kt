/*
 * The game's countdown for a player; the room takes no action on it.
 */
package game

import ktv.MicSeat2

class GameTimerInfo(override val player: MicSeat2, val seconds: Int) : GameInfo2()
