/*
 * Any other game notice for a player (a mic tip, a failed start), with its text; the room only passes it on.
 */
package game

import ktv.MicSeat2

class GameOtherInfo(override val player: MicSeat2, val text: String?) : GameInfo2()
