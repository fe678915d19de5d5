/*
 * The exposure event of a page element (analytics.tracking.EventTracker), by the element's text.
 */
package events

import app.analysis.EventBuilder

class ElementExposureBuilder : EventBuilder("ElementShow") {
    fun elementContent(value: String?): ElementExposureBuilder = apply { put("element_content", value) }
}
