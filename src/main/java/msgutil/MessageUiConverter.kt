/*
 * Turns a stored chat message into the item the message list shows: the message with its
 * conversation, whether the current member sent it, its send time and the piece of its kind that
 * the kind's card reads (text or a call invite's text, WeChat card, hint card, hyperlink, quest
 * card, blind-date request, replaced speech, dynamic effect). A blind-date request takes its card type from its converter.
 */
package msgutil

import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.bean.MessageUIBean
import com.obrovan.data.message.db.table.MessageEntity
import conversation.Conversation
import ui.message.blinddate.BlindDateMessageConverter

object MessageUiConverter {
    @JvmStatic
    fun toMessageUiBean(entity: MessageEntity, conversation: Conversation?): MessageUIBean {
        val uid = ExtCurrentMember.uid()
        val bean = MessageUIBean(
            mMessage = entity,
            mConversation = conversation,
            mIsMeSend = uid.isNotEmpty() && uid == entity.selfMemberId,
            mDateTime = entity.createdAt.time,
            mText = entity.text ?: entity.invite,
            mWechat = entity.exchangeWechat,
            mHintCard = entity.hintCard,
            mHyperLink = entity.hyperlink,
            mQuestCard = entity.questCard,
            mReplaceSpeak = entity.replaceSpeak,
            mDynamicEffect = entity.dynamicEffect,
        )
        return if (entity.msgType == "VideoBlindDateRequest") BlindDateMessageConverter().convert(bean) else bean
    }
}
