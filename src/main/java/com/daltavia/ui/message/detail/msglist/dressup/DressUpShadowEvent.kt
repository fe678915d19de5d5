/*
 * Carries an action string over the event bus: create builds an event with its action already set,
 * and post sends this instance through EventBus.
 */
package com.daltavia.ui.message.detail.msglist.dressup

import base.BaseHost
import com.daltavia.event.EventBusManager

class DressUpShadowEvent : BaseHost() {
    var mAction: String? = null

    fun post() {
        EventBusManager.post(this)
    }

    companion object {
        const val REFRESH_DRESS = "refresh_dress"

        fun create(action: String): DressUpShadowEvent {
            val event = DressUpShadowEvent()
            event.mAction = action
            return event
        }
    }
}
