/*
 * The service for a room's new chat messages (bullet comments): setup starts it for a chat room.
 */
package livechat

interface LiveChatMsgService {
    fun setup(enable: Boolean, chatRoomId: String?)
}
