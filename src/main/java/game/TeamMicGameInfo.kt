/*
 * A game event of a player who holds a room mic (member: the event itself): the room marks that
 * the mics changed for the game.
 */
package game

import ktv.MicSeat2

class TeamMicGameInfo(val member: GameInfo2) : GameInfo2() {
    override val player: MicSeat2
        get() = member.player
}
