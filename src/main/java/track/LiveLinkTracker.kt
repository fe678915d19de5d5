/*
 * Tracks the live-link entrance's clicks: what was clicked (连屏_ and the entrance's state), in which
 * room type, by which member.
 */
package track

import tracker.ActionTracker

object LiveLinkTracker {
    fun trackClick(elementName: String, roomType: String?, memberId: String?) {
        ActionTracker.get().track("/feature/live_link/click") {
            put("element_name", elementName)
            put("room_type", roomType)
            put("member_id", memberId)
        }
    }
}
