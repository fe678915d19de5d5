/*
 * A player took a seat in the game; one who sat on a video mic in a meeting room leaves it for the game.
 */
package game

import ktv.MicSeat2

class GameAuthInfo(override val player: MicSeat2) : GameInfo2()
