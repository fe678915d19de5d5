/*
 * One chat-room message of payload type T as the IM history and listeners hand it over.
 */
package imdata

class EventItem<T> {
    var type: ImMessageType = ImMessageType.TEXT
    var data: T? = null
    var fromAccount: String? = null
    var time: Long = 0L
    /** The IM message's id and its payload as received (JSON), for tracking and re-parsing. */
    var messageId: String? = null
    var rawJson: String? = null
    /** The chat scene the message came from (a chat room or a 1v1 chat). */
    var scene: imstate.ImChatRoomType? = null
    /** The chat room the message came in (chat-room messages only). */
    var roomId: String? = null
    /** The message's summary text (the notification text). */
    var summary: String? = null
    /** A text message's text. */
    var text: String? = null
    /** Extra fields shown with the message (brand, medals); remoteExtension came with it from the sender, localExtension is added here. */
    var extras: MutableMap<String?, Any?>? = null
    var remoteExtension: Map<String, Any?>? = null
    var localExtension: Map<String, Any?>? = null

    enum class ImMessageType { TEXT, CUSTOM, NOTIFICATION, IMAGE }
}
