/*
 * The game the member was last playing (v3/video_rooms/game/mine), to rejoin it after a
 * reconnect: the room and game ids and the game's platform type; no game_id means none.
 */
package com.daltavia.feature.live.game.bean

import java.io.Serializable

data class GameReconnectBean(
    val room_id: String? = null,
    val live_id: String? = null,
    val game_id: String? = null,
    val game_room_id: String? = null,
    val game_type: Int = 0
) : Serializable
