/*
 * Connection state of the IM chat-room client.
 */
package chatroom

enum class ChatRoomStatus {
    UNLOGIN, CONNECTING, LOGINING, LOGINED, NET_BROKEN, KICKOUT, KICK_BY_OTHER_CLIENT
}
