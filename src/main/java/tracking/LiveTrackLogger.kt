/*
 * Writes one log line for every live-room control message handled: its type, id, body and send time,
 * with the room's ids, mode and whether this user is the room's owner.
 */
package tracking

import logging.Logger

object LiveTrackLogger {

    private const val TAG = "LiveTrack"

    fun logControlMsg(
        imMessageIsMore: Boolean,
        isOwner: Boolean,
        roomId: String,
        liveId: String,
        roomMode: String,
        from: String,
        type: String,
        messageId: String,
        body: String,
        createAt: Long,
        chatRoomId: String,
    ) {
        Logger.get().i(
            TAG,
            "control_msg from=$from type=$type id=$messageId private=$imMessageIsMore owner=$isOwner " +
                "room=$roomId live=$liveId mode=$roomMode chatRoom=$chatRoomId at=$createAt body=$body"
        )
    }
}
