/*
 * Route "/video_room/get_video_model": the room type of the video room in front, for tracking
 * (RouteStarter.resolveRoomType).
 */
package com.obrovan.base.router.apt.consumers

import app.live.route.RouteStarter
import router.RouteConsumer
import router.RouteRequest

class VideoRoomRouteGetVideoModelConsumer : RouteConsumer {

    override val path: String = "/video_room/get_video_model"

    override fun consume(request: RouteRequest): Any? = RouteStarter.resolveRoomType(request)
}
