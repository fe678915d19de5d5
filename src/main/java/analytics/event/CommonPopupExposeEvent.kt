/*
 * Collects properties for the common_popup_expose event. Every setter passes its argument, null
 * included, to put under one fixed key and returns the same builder, so calls can be chained.
 */
package analytics.event

import analytics.EventBuilder

class CommonPopupExposeEvent : EventBuilder("common_popup_expose") {
    /**
     * 弹窗位置
     */
    fun popupPosition(popupPosition: String?): CommonPopupExposeEvent {
        put("common_popup_position", popupPosition)
        return this
    }

    /**
     * 弹窗类型
     */
    fun popupType(popupType: String?): CommonPopupExposeEvent {
        put("common_popup_type", popupType)
        return this
    }

    /**
     * 点击页面
     */
    fun referPage(referPage: String?): CommonPopupExposeEvent {
        put("common_refer_page", referPage)
        return this
    }

    /**
     * 红娘 ID
     */
    fun hongniangId(hongniangId: String?): CommonPopupExposeEvent {
        // Uses the same hongniang_ID key that AppClickEvent writes.
        put("hongniang_ID", hongniangId)
        return this
    }
}
