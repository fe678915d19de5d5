/*
 * Answer of the room-game login (v3/video_rooms/game/login, game.GameApi): the code the game
 * engine signs in with.
 */
package com.obrovan.core.game.obvilio.http

class RoomGamesResponse {
    var code: String? = null
}
