/*
 * An event of the game running in a live room, as the room's view model reacts to it
 * (app.liveroom2.RoomEventEmitter): each is about one room seat, the player's. The room builds them
 * from the game module's events (app.liveroom2.RoomGameEventListener).
 */
package game

import ktv.MicSeat2

sealed class GameInfo2 {
    abstract val player: MicSeat2
}
