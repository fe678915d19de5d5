/*
 * The kind of IM session a message belongs to: a one-to-one chat, a team (group) or a chat room.
 */
package imstate

enum class ImChatRoomType {
    P2P, Team, ChatRoom
}
