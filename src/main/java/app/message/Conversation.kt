/*
 * The conversation an open chat screen shows: its id and the member on the other side.
 */
package app.message

data class Conversation(val conversationId: String?, val otherMemberId: String? = null)
