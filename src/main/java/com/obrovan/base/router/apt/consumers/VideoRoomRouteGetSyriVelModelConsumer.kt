/*
 * Route "/video_room/get_syri_vel_model": the room model of the small team in front, for tracking
 * (RouteStarter.resolveSyriVelRoomModel).
 */
package com.obrovan.base.router.apt.consumers

import app.live.route.RouteStarter
import router.RouteConsumer
import router.RouteRequest

class VideoRoomRouteGetSyriVelModelConsumer : RouteConsumer {

    override val path: String = "/video_room/get_syri_vel_model"

    override fun consume(request: RouteRequest): Any? = RouteStarter.resolveSyriVelRoomModel(request)
}
