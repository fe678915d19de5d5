/*
 * One line of the PK room's message list: its kind (a custom chat-room message or a text the
 * member sent), the parsed message, the chat room, the text, the sender and the sender's extension.
 */
package message

class EventItem<T> {
    enum class ImMessageType { TEXT, CUSTOM }

    var type: ImMessageType = ImMessageType.TEXT
    var data: T? = null
    var chatRoomId: String? = null
    var content: String? = null
    var senderId: String? = null
    var extra: Map<String, Any?>? = null
}
