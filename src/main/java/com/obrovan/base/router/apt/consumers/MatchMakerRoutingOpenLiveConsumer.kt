/*
 * Route "/matchmaker/open_live": goes live in a room of the "roomType" parameter (a Bc.RoomType) with
 * its "category" and "liveName", through LiveRoomRouteHandler.
 */
package com.obrovan.base.router.apt.consumers

import com.daltavia.ui.matchmaker.LiveRoomRouteHandler
import router.RouteConsumer
import router.RouteRequest

class MatchMakerRoutingOpenLiveConsumer : RouteConsumer {

    override val path: String = "/matchmaker/open_live"

    override fun consume(request: RouteRequest): Any? = LiveRoomRouteHandler.handleRoute(request)
}
