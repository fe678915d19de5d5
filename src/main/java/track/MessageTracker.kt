/*
 * Reports each IM message a room receives or sends to analytics as im_message.
 */
package track

import zj.SensorsTracker

object MessageTracker {
    @JvmStatic
    fun track(
        isReceive: Boolean, isSelf: Boolean, roomId: String, liveId: String, roomType: String,
        source: String, msgType: String, msgId: String, content: String, chatRoomId: String
    ) {
        // Each argument is sent as one property whose key is its parameter name in snake_case; the
        // two flags stay booleans and the other values go as the given strings.
        SensorsTracker.track(
            "im_message",
            mapOf(
                "is_receive" to isReceive, "is_self" to isSelf, "room_id" to roomId, "live_id" to liveId,
                "room_type" to roomType, "source" to source, "msg_type" to msgType, "msg_id" to msgId,
                "content" to content, "chat_room_id" to chatRoomId
            )
        )
    }
}
