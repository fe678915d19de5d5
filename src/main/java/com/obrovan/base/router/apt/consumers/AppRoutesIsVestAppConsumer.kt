/*
 * Route "/app/is_vest_app": answers whether the running app is a vest build (VestAppUtils).
 */
package com.obrovan.base.router.apt.consumers

import com.daltavia.utils.VestAppUtils
import router.RouteConsumer
import router.RouteRequest

class AppRoutesIsVestAppConsumer : RouteConsumer {

    override val path: String = "/app/is_vest_app"

    override fun consume(request: RouteRequest): Any? = VestAppUtils.isVestApp()
}
