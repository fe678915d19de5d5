/*
 * The games a room's manager can open (v3/video_rooms/game/list) and the prompt shown to those
 * who may not.
 */
package com.daltavia.feature.live.familyroom.bean

import app.game.RoomGamesBean
import java.io.Serializable

data class RoomGamesResponse(
    val list: List<RoomGamesBean>? = null,
    val toast: String? = null
) : Serializable
