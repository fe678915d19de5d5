/*
 * The exposure event of a pop-up: the page it shows on, its type and its position.
 */
package app.analysis

class PopupEventBuilder : EventBuilder("PopupShow") {
    fun pageId(pageId: String?): PopupEventBuilder = apply { put("page_id", pageId) }

    fun popupType(type: String): PopupEventBuilder = apply { put("popup_type", type) }

    fun position(position: TrackDialogPosition): PopupEventBuilder = apply { put("popup_position", position.value) }
}
