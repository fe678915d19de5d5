/*
 * The event of an action between two members (analytics.tracking.EventTracker): the click's kind,
 * the object's kind, id and status, the page it came from and the element's text.
 */
package events

import app.analysis.EventBuilder

class MutualActionBuilder : EventBuilder("MutualAction") {
    fun mutualClickType(value: String?): MutualActionBuilder = apply { put("mutual_click_type", value) }

    fun mutualObjectType(value: String?): MutualActionBuilder = apply { put("mutual_object_type", value) }

    fun mutualClickReferPage(value: String?): MutualActionBuilder = apply { put("mutual_click_refer_page", value) }

    fun elementContent(value: String?): MutualActionBuilder = apply { put("element_content", value) }

    fun mutualObjectId(value: String?): MutualActionBuilder = apply { put("mutual_object_ID", value) }

    fun mutualObjectStatus(value: String?): MutualActionBuilder = apply { put("mutual_object_status", value) }
}
