/*
 * Conversation kinds by the type value the conversation table stores (conversation_type): the
 * recent visitors and the list of members who liked me.
 */
package conversation

enum class ConversationType(val value: String) {
    RECENT_VISITOR("recent_visitor"),
    BE_LIKED_LIST("be_likeds"),
}
