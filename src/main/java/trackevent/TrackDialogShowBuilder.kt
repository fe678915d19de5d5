/*
 * The show event of a pop-up: its title (type), its position and the page's tracking params.
 */
package trackevent

import analytics.EventBuilder

class TrackDialogShowBuilder : EventBuilder("PopupShow") {
    fun params(params: Map<String, Any?>?): TrackDialogShowBuilder = apply { params?.forEach { (key, value) -> put(key, value) } }

    fun type(type: String): TrackDialogShowBuilder = apply { put("popup_title", type) }

    fun position(position: String): TrackDialogShowBuilder = apply { put("popup_position", position) }
}
