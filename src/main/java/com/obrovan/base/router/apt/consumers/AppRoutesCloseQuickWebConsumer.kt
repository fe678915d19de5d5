/*
 * Route "/close/quick_web" (a member put out of a room that turns private): closes the web page
 * opened over the room (TransparentWebViewActivity finishes on CloseWebViewBean).
 */
package com.obrovan.base.router.apt.consumers

import com.daltavia.event.EventBusManager
import com.daltavia.live_link.bean.CloseWebViewBean
import router.RouteConsumer
import router.RouteRequest

class AppRoutesCloseQuickWebConsumer : RouteConsumer {

    override val path: String = "/close/quick_web"

    override fun consume(request: RouteRequest): Any? {
        EventBusManager.post(CloseWebViewBean())
        return null
    }
}
