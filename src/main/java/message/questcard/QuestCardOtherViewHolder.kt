/*
 * Binds a quest-card chat message from the other side. It hands the card view the same
 * conversation id, message, self member id and quest payload, but it draws no send or read status
 * and keeps no row position.
 */
package message.questcard

import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import holder.BindableViewHolder
import me.daltavia.databinding.UiLayoutItemQuestCardOtherBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding
import live.gift.scene.LoggerProvider

class QuestCardOtherViewHolder(
    private val mBinding: UiLayoutItemQuestCardOtherBinding
) : MessageViewHolderBase(mBinding.root), BindableViewHolder<MessageUIBean> {

    private val TAG = QuestCardOtherViewHolder::class.java.simpleName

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
    }

    /**
     * Hands the included date-time layout to the base class.
     */
    override fun getDateTimeBinding(): UiPartLayoutDateTimeBinding? {
        return mBinding.includeDateTime
    }
}
