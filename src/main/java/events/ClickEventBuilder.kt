/*
 * The click event of a page element (analytics.tracking.EventTracker): the element's text, the
 * matchmaker's id, the page it was clicked from and the page title.
 */
package events

import app.analysis.EventBuilder

class ClickEventBuilder : EventBuilder("ElementClick") {
    fun elementContent(value: String?): ClickEventBuilder = apply { put("element_content", value) }

    fun hongniangId(value: String?): ClickEventBuilder = apply { put("hongniang_ID", value) }

    fun commonReferPage(value: String?): ClickEventBuilder = apply { put("common_refer_page", value) }

    fun title(value: String?): ClickEventBuilder = apply { put("title", value) }
}
