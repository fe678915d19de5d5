/*
 * Pairs a conversation with an optional member. getConversationWithUser stores the member, even a
 * null one, on that same conversation instance and returns it rather than a copy.
 */
package conversation

import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity

data class ConversationAndMember(
    val conversation: ConversationEntity,
    private val member: MessageMemberEntity?
) {
    fun getConversationWithUser(): ConversationEntity {
        return conversation.apply {
            setUser(member)
        }
    }

    fun getMember() = member
}
