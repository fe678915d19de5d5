/*
 * One line of the local matchmaker chat: its text and whether the user (true) or the other side
 * (false) wrote it.
 */
package chat

data class ChatMessage(
    val content: String,
    val isFromUser: Boolean,
)
