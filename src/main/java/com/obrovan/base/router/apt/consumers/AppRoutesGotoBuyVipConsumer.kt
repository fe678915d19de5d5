/*
 * Route "/account/vip/buy" (a gift or expression that needs VIP): opens the VIP purchase through
 * JumpUtils.gotoBuyVip, tagged with the "action_from" parameter.
 */
package com.obrovan.base.router.apt.consumers

import app.route.JumpUtils
import router.RouteConsumer
import router.RouteRequest

class AppRoutesGotoBuyVipConsumer : RouteConsumer {

    override val path: String = "/account/vip/buy"

    override fun consume(request: RouteRequest): Any? {
        JumpUtils.gotoBuyVip(request.context, request.getString("action_from"))
        return null
    }
}
