/*
 * Builds a common_popup_expose event with chained setters for the page it shows on, the popup's
 * title and its screen position; further properties go in through put.
 */
package tracking

import analytics.EventBuilder

class EventBuilderFactory : EventBuilder("common_popup_expose") {
    fun page(page: String?): EventBuilderFactory = apply { put("common_refer_page", page) }

    fun title(title: String?): EventBuilderFactory = apply { put("common_popup_type", title) }

    fun position(position: String?): EventBuilderFactory = apply { put("common_popup_position", position) }
}
