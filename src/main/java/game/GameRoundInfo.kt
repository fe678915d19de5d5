/*
 * A player came into the game's round (online in it); the room counts one more member online.
 */
package game

import ktv.MicSeat2

class GameRoundInfo(override val player: MicSeat2) : GameInfo2()
