/*
 * Reports a room event to analytics under its name, with the member, the chat room and the source.
 */
package stat

import zj.SensorsTracker

object EventReporter {
    @JvmStatic
    fun report(event: String, memberId: String?, roomId: String?, source: String?) {
        SensorsTracker.track(event, mapOf("member_id" to memberId, "chat_room_id" to roomId, "source" to source))
    }
}
