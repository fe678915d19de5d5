/*
 * Route "/app/is_new_vest_app_market_check": answers whether the running vest app is under a
 * market's review (VestAppUtils.isInReview), while which the presenter task stays hidden.
 */
package com.obrovan.base.router.apt.consumers

import com.daltavia.utils.VestAppUtils
import router.RouteConsumer
import router.RouteRequest

class AppRoutesIsNewVestAppConsumer : RouteConsumer {

    override val path: String = "/app/is_new_vest_app_market_check"

    override fun consume(request: RouteRequest): Any? = VestAppUtils.isInReview()
}
