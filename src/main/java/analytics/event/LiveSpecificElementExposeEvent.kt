/*
 * Builds the Live_specific_element_expose event. Each setter passes its nullable argument to put
 * under a fixed key and returns the same builder, so room, target user and element can be set in
 * one chain.
 */
package analytics.event

import analytics.EventBuilder

/**
 * 直播间指定元素曝光
 */
class LiveSpecificElementExposeEvent : EventBuilder("Live_specific_element_expose") {
    /**
     * 直播间 ID
     */
    fun roomId(roomId: String?): LiveSpecificElementExposeEvent {
        put("Live_element_expose_room_ID", roomId)
        return this
    }

    /**
     * 直播间类型
     */
    fun roomType(roomType: String?): LiveSpecificElementExposeEvent {
        put("Live_element_expose_room_type", roomType)
        return this
    }


    /**
     * 目标用户 id
     */
    fun targetUserId(targetUserId: String?): LiveSpecificElementExposeEvent {
        put("Live_element_expose_target_user_ID", targetUserId)
        return this
    }

    /**
     * 元素名称
     */
    fun elementName(elementName: String?): LiveSpecificElementExposeEvent {
        // This key starts with Live_specific_element_expose, while the other three share the
        // Live_element_expose prefix.
        put("Live_specific_element_expose_name", elementName)
        return this
    }
}
