/*
 * Writes one log line for every live-room control message handled: its type, id, body and send time,
 * with the room's ids, mode and whether this user is the room's owner.
 */
package tracking

import logging.Logger

object LiveTrackLogger {

    private const val TAG = "LiveTrack"

    /** One line for a room event such as a kick-out ([type]) with its [reason]. */
    fun recordEvent(type: String, roomId: String, liveId: String, roomMode: String, reason: String, from: String) {
        Logger.get().i(TAG, "event type=$type reason=$reason room=$roomId live=$liveId mode=$roomMode from=$from")
    }

    /** One line for a room message handled ([imMessageIsMore]: from the one-to-one channel, else the chat room). */
    fun recordMessage(
        imMessageIsMore: Boolean, isOwner: Boolean, roomId: String, liveId: String, roomMode: String, from: String,
        type: String, messageId: String, body: String, chatRoomId: String,
    ) = logControlMsg(imMessageIsMore, isOwner, roomId, liveId, roomMode, from, type, messageId, body, System.currentTimeMillis(), chatRoomId)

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
