/*
 * Tells that the user was removed from a chat room, and why.
 */
package chatroom

class ChatRoomKickOutEvent(val roomId: String?, val reason: KickOutReason) {

    enum class KickOutReason {
        UNKNOWN, KICK_OUT_BY_MANAGER, KICK_OUT_BY_CONFLICT_LOGIN
    }
}
