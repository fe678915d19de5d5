/*
 * Tells that the user was removed from a chat room, and why.
 */
package chatroom

class ChatRoomKickOutEvent(val roomId: String?, val reason: KickOutReason) {
    /** The kick's extension fields (such as its reason code), when the IM sends any. */
    var extension: Map<String, Any?>? = null

    enum class KickOutReason {
        UNKNOWN, KICK_OUT_BY_MANAGER, KICK_OUT_BY_CONFLICT_LOGIN
    }
}
