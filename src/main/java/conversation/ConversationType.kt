/*
 * Conversation kinds by the type value the conversation table stores (conversation_type): the
 * recent visitors, the list of members who liked me, the system messages and the cyber police notices.
 */
package conversation

enum class ConversationType(val value: String) {
    RECENT_VISITOR("recent_visitor"),
    BE_LIKED_LIST("be_likeds"),
    SYSTEM_MSG("system_msg"),
    CYBER_POLICE("cyber_police"),
}
