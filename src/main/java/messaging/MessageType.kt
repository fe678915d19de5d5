/*
 * The kinds of chat message; value is the meta type the server takes.
 */
package messaging

enum class MessageType(val value: String) {
    TEXT("text"),
    IMAGE("image"),
    AUDIO("audio"),
    GIF("gif"),
    CUSTOM("custom")
}
