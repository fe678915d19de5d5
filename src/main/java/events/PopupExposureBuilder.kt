/*
 * The exposure event of a pop-up (analytics.tracking.EventTracker): its position, type and button text.
 */
package events

import app.analysis.EventBuilder

class PopupExposureBuilder : EventBuilder("PopupShow") {
    fun commonPopupPosition(value: String?): PopupExposureBuilder = apply { put("common_popup_position", value) }

    fun commonPopupType(value: String?): PopupExposureBuilder = apply { put("common_popup_type", value) }

    fun commonPopupButtonContent(value: String?): PopupExposureBuilder = apply { put("common_popup_button_content", value) }
}
