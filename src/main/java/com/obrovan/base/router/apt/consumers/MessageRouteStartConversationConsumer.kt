/*
 * Route "/message/conversation" (a moment card's send-message button, a web page's greeting): opens
 * the chat of the "conversation_id" parameter through JumpUtils.gotoConversation.
 */
package com.obrovan.base.router.apt.consumers

import app.route.JumpUtils
import router.RouteConsumer
import router.RouteRequest

class MessageRouteStartConversationConsumer : RouteConsumer {

    override val path: String = "/message/conversation"

    override fun consume(request: RouteRequest): Any? {
        JumpUtils.gotoConversation(request.getString("conversation_id"))
        return null
    }
}
