/*
 * Binds a quest-card chat message sent by the current user into a list row. The card view receives
 * the conversation id, the message, the self member id and the quest payload, and
 * MessageStatusHelper then draws the send/read status. The adapter supplies the row position
 * through setPosition, and a later "isRead" payload redraws only the status.
 */
package message.questcard

import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageStatusHelper
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import holder.BindableViewHolder
import me.daltavia.databinding.UiLayoutItemQuestCardMeBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding
import live.gift.scene.LoggerProvider

class QuestCardMeViewHolder(
    private val mBinding: UiLayoutItemQuestCardMeBinding
) : MessageViewHolderBase(mBinding.root), BindableViewHolder<MessageUIBean> {

    private val TAG = QuestCardMeViewHolder::class.java.simpleName
    /**
     * Row position stored by setPosition. It stays 0 until the adapter calls setPosition, and bind
     * passes it to the status binder.
     */
    private var identifier: Int = 0

    override fun setPosition(identifier: Int) {
        this.identifier = identifier
    }

    override fun bind(data: MessageUIBean) {
        super.bind(data)
        LoggerProvider.logger().i(TAG, "bind ::")
        mBinding.questCard.apply {
            setData(
                conversationId = data.mConversation?.conversationId,
                item = data.mMessage,
                fromId = data.mMessage?.selfMemberId,
                customParent = data.mQuestCard
            )
        }
        MessageStatusHelper.bindStatus(
            viewItem = data,
            conversation = data.mConversation,
            item = data.mMessage,
            statusBinding = mBinding.includeStatus,
            position = identifier,
        )
    }

    override fun getDateTimeBinding(): UiPartLayoutDateTimeBinding? {
        return mBinding.includeDateTime
    }

    override fun bindPayload(payload: String, data: MessageUIBean) {
        super.bindPayload(payload, data)

        // Only the read-status change is handled here, and other payloads reach only the base
        // class. This path passes no position to the status binder.
        if (payload == "isRead") {
            MessageStatusHelper.bindStatus(
                viewItem = data,
                conversation = data.mConversation,
                item = data.mMessage,
                statusBinding = mBinding.includeStatus
            )
        }
    }
}
