/*
 * Route "/video_room/start_live_by_type": starts the room of the "live_status" parameter with its
 * source details (RouteStarter.startLiveByType).
 */
package com.obrovan.base.router.apt.consumers

import app.live.route.RouteStarter
import router.RouteConsumer
import router.RouteRequest

class VideoRoomRouteStartLiveByTypeConsumer : RouteConsumer {

    override val path: String = "/video_room/start_live_by_type"

    override fun consume(request: RouteRequest): Any? = RouteStarter.startLiveByType(request)
}
