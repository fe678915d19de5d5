/*
 * The click event of a pop-up's button: the button's text, the pop-up's title and its position
 * (exposure.TrackDialogPosition).
 */
package trackevent

import analytics.EventBuilder

class TrackDialogBuilder : EventBuilder("PopupClick") {
    fun content(content: String): TrackDialogBuilder = apply { put("popup_button_content", content) }

    fun title(title: String): TrackDialogBuilder = apply { put("popup_title", title) }

    fun position(position: String): TrackDialogBuilder = apply { put("popup_position", position) }

    /** The same three fields set as properties. */
    var position: String? = null
        set(value) { field = value; position(value.orEmpty()) }

    var type: String? = null
        set(value) { field = value; title(value.orEmpty()) }

    var content: String? = null
        set(value) { field = value; content(value.orEmpty()) }
}
