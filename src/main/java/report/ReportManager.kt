/*
 * Records that a member was reported from a live room: the report goes to the event tracker with
 * the reported member and the room's chat room.
 */
package report

import trackparams.TrackEventParams

class ReportManager {
    fun report(targetId: String, chatRoomId: String) {
        EventReporter.getInstance().report(
            TrackEventParams("live_room_report_member", null, mapOf("target_id" to targetId, "chat_room_id" to chatRoomId))
        )
    }
}
