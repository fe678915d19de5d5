/*
 * The game ended for a player (the game closed or the player left it); the room's mics are read again.
 */
package game

import ktv.MicSeat2

class GameEndInfo(override val player: MicSeat2) : GameInfo2()
