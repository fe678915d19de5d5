/*
 * Sealed live IM events: one 1v1 message, IM or chat-room status changes, or a message batch; only
 * the 1v1 message payload is non-null.
 */
package live.event

import com.daltavia.model.live.custom.CustomMsg
import imdata.EventItem
import chatroom.ChatRoomStatus
import chatroom.ChatRoomStatusChangeData

sealed interface LiveEvent {
    data class Messages1v1Received(val message: EventItem<CustomMsg>) : LiveEvent
    data class IMStateChanged(val status: ChatRoomStatus?) : LiveEvent
    data class ChatRoomStateChanged(val data: ChatRoomStatusChangeData?) : LiveEvent
    data class MessagesReceived(val messages: List<EventItem<CustomMsg>>?) : LiveEvent
}
