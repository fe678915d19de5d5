/*
 * Route "/group/floatview" (a moment's video going to its floating window, "is_show" true): takes
 * down the live room's floating window (LiveVideoFloatViewManager.destroyFloatView).
 */
package com.obrovan.base.router.apt.consumers

import live.floatview.LiveVideoFloatViewManager
import router.RouteConsumer
import router.RouteRequest

class GroupRouteDestroyFloatViewConsumer : RouteConsumer {

    override val path: String = "/group/floatview"

    override fun consume(request: RouteRequest): Any? {
        if (request.getString("is_show") == "true") LiveVideoFloatViewManager.destroyFloatView()
        return null
    }
}
