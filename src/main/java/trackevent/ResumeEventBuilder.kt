/*
 * The exposure event of a pop-up when it comes to the front: the page it shows over, its title and
 * its position (exposure.TrackDialogPosition).
 */
package trackevent

import analytics.EventBuilder

class ResumeEventBuilder : EventBuilder("PopupShow") {
    fun referPage(page: String?): ResumeEventBuilder = apply { put("refer_page", page) }

    fun dialogTitle(title: String): ResumeEventBuilder = apply { put("popup_title", title) }

    fun dialogPosition(position: String): ResumeEventBuilder = apply { put("popup_position", position) }
}
