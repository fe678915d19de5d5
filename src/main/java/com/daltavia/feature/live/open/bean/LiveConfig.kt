/*
 * What a member goes live with (LiveRoomRouteHandler builds it, LiveRoomRouter.goLive reads it):
 * the room's name and type, whether the beauty preview comes first, the category ("party" for a
 * party video room) and the picture processor's type. It travels to the beauty preview page.
 */
package com.daltavia.feature.live.open.bean

import Bc.RoomType
import java.io.Serializable

data class LiveConfig(
    val roomName: String,
    val roomType: RoomType,
    val beautyPreview: Boolean,
    val category: String,
    val processorType: String? = null
) : Serializable
