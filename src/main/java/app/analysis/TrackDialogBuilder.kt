/*
 * The click event of a pop-up's button: the button's text, the pop-up's type and position.
 */
package app.analysis

class TrackDialogBuilder : EventBuilder("PopupClick") {
    fun buttonContent(content: String): TrackDialogBuilder = apply { put("popup_button_content", content) }

    fun popupType(type: String): TrackDialogBuilder = apply { put("popup_type", type) }

    fun position(position: TrackDialogPosition): TrackDialogBuilder = apply { put("popup_position", position.value) }
}
