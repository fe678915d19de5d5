/*
 * A chat room's new connection state.
 */
package chatroom

data class ChatRoomStatusChangeData(val roomId: String?, val status: ChatRoomStatus)
