/*
 * Route "/video_room/get_private_video_model": the room model of the private (love) video room in
 * front, for tracking (RouteStarter.resolveMelveRenRoomModel).
 */
package com.obrovan.base.router.apt.consumers

import app.live.route.RouteStarter
import router.RouteConsumer
import router.RouteRequest

class VideoRoomRouteGetPrivateVideoModelConsumer : RouteConsumer {

    override val path: String = "/video_room/get_private_video_model"

    override fun consume(request: RouteRequest): Any? = RouteStarter.resolveMelveRenRoomModel(request)
}
