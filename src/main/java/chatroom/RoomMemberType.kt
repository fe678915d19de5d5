/*
 * Which chat-room members a member list asks for (ChatRoomApi.fetchMembersByType's userType):
 * fixed members, fixed members online now, or guests.
 */
package chatroom

enum class RoomMemberType(val value: Int) {
    NORMAL(0),
    ONLINE_NORMAL(1),
    GUEST(2)
}
