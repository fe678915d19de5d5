/*
 * Answer of the room-game list (v3/video_rooms/game/baishun/list, game.GameApi): each game's id,
 * name, version, package and preview addresses and mode, as ObvilioGameRepository turns them into
 * game packages.
 */
package com.obrovan.core.game.obvilio.http

class ObvilioGamesResponse {
    var gameList: List<Game>? = null

    class Game {
        var gameId: Int = 0
        var name: String? = null
        var gameVersion: String? = null
        var downloadUrl: String? = null
        var previewUrl: String? = null
        var gameMode: Int = 0
    }
}
