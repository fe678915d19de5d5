/*
 * The click event of a pop-up (analytics.tracking.EventTracker): its position, type and button
 * text, the matchmaker's id and the page it showed on.
 */
package events

import app.analysis.EventBuilder

class PopupClickBuilder : EventBuilder("PopupClick") {
    fun commonPopupPosition(value: String?): PopupClickBuilder = apply { put("common_popup_position", value) }

    fun commonPopupType(value: String?): PopupClickBuilder = apply { put("common_popup_type", value) }

    fun hongniangId(value: String?): PopupClickBuilder = apply { put("hongniang_ID", value) }

    fun commonReferPage(value: String?): PopupClickBuilder = apply { put("common_refer_page", value) }

    fun commonPopupButtonContent(value: String?): PopupClickBuilder = apply { put("common_popup_button_content", value) }
}
