/*
 * A chat conversation as the chat screens hold it: the stored conversation row with the two
 * members, the current user (selfMember) and the member on the other side (otherSideMember, the
 * row's user when none is given).
 */
package conversation

import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity

open class Conversation(
    val entity: ConversationEntity? = null,
    private val self: MessageMemberEntity? = null,
    private val otherSide: MessageMemberEntity? = null
) {
    fun selfMember(): MessageMemberEntity? = self

    fun otherSideMember(): MessageMemberEntity? = otherSide ?: entity?.user
}
