/*
 * Binds the sender-side row of an exchange request: base binding first, then the card with isMe
 * true, then the delivery status. An "isRead" payload refreshes only the status part and does not
 * rebind the card.
 */
package app.message.wechat

import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageStatusHelper
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import holder.BindableViewHolder
import item.ItemBinder
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.UiLayoutItemWechatMeBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding

class MeWechatViewHolder(val binding: UiLayoutItemWechatMeBinding) :
    MessageViewHolderBase(binding.root), BindableViewHolder<MessageUIBean> {
    val tag = MeWechatViewHolder::class.java.simpleName
    override fun bindPosition(position: Int) = ItemBinder.bindPosition(this, position)
    override fun bindData(data: MessageUIBean) {
        super.bindData(data)
        LoggerProvider.logger().i(tag, "bind ::")
        // Passing true gives the outgoing request text and, without an accept or refuse status,
        // the awaiting label rather than pending styles.
        WechatApplyCardBinder.bindApplyCard(binding.layoutApplyHead, data.mWechat, true)

        val conversation = data.mConversation
        val message = data.mMessage
        // 状态
        MessageStatusHelper.bindStatus(
            data,
            conversation,
            message,
            binding.includeStatus
        )
    }

    override fun bindPayload(payload: String, data: MessageUIBean) {
        super.bindPayload(payload, data)
        // Any other payload string leaves only what super.bindPayload did.
        if (payload == "isRead") {
            val conversation = data.mConversation
            val message = data.mMessage
            // 状态
            MessageStatusHelper.bindStatus(
                data,
                conversation,
                message,
                binding.includeStatus
            )
        }
    }

    /**
     * Hands the base class this layout's date-time part to fill.
     */
    override fun getDateTimeBinding(): UiPartLayoutDateTimeBinding? {
        return binding.includeDateTime
    }
}
