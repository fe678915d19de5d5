/*
 * Turns a stored chat message into the item the message list shows: the message with its
 * conversation, whether the current member sent it, and its send time.
 */
package msgutil

import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.bean.MessageUIBean
import com.obrovan.data.message.db.table.MessageEntity
import conversation.Conversation

object MessageUiConverter {
    @JvmStatic
    fun toMessageUiBean(entity: MessageEntity, conversation: Conversation?): MessageUIBean {
        val uid = ExtCurrentMember.uid()
        return MessageUIBean(
            mMessage = entity,
            mConversation = conversation,
            mIsMeSend = uid.isNotEmpty() && uid == entity.selfMemberId,
            mDateTime = entity.createdAt.time,
        )
    }
}
