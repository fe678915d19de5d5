/*
 * Route "/feature/live_room_mode": enters the room "room_id" in its "mode" (a room just created, a
 * family_live_room link) through the app's room entry, LiveRouter.enterLiveRoom, as a member's
 * live status enters its room; "last_room_id" has no reader on that way.
 */
package com.obrovan.base.router.apt.consumers

import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.utils.LiveRouter
import router.RouteConsumer
import router.RouteRequest

class AppRoutesLiveRoomModeConsumer : RouteConsumer {

    override val path: String = "/feature/live_room_mode"

    override fun consume(request: RouteRequest): Any? {
        val status = LiveStatus().apply {
            scene_id = request.getString("room_id")
            mode = request.getString("mode")?.toIntOrNull()
        }
        LiveRouter.enterLiveRoom(request.context, status, VideoRoomExt.build())
        return null
    }
}
