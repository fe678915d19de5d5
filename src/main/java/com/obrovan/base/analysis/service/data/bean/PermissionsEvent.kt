/*
 * Fills a permissions event through chainable setters, each storing its argument under a fixed
 * lowercase key and returning this same builder.
 */
package com.obrovan.base.analysis.service.data.bean

import analytics.EventBuilder
import meta.Preserve

@Preserve
class PermissionsEvent : EventBuilder("", false, false) {
    fun setUserId(userId: String?): PermissionsEvent {
        put("userid", userId)
        return this
    }

    fun setTopic(topic: String?): PermissionsEvent {
        put("topic", topic)
        return this
    }

    fun setLastState(state: String?): PermissionsEvent {
        put("laststate", state)
        return this
    }

    fun setCurrentState(state: String?): PermissionsEvent {
        put("currentstate", state)
        return this
    }
}
