/*
 * Binds the receiver-side row of an exchange request: base binding, then the card with isMe false.
 * Unlike the sender row, it shows no delivery status and handles no payloads beyond the base
 * class.
 */
package app.message.wechat

import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import holder.BindableViewHolder
import item.ItemBinder
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.UiLayoutItemWechatOtherBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding

class OtherWechatViewHolder(val binding: UiLayoutItemWechatOtherBinding) :
    MessageViewHolderBase(binding.root), BindableViewHolder<MessageUIBean> {
    val tag = OtherWechatViewHolder::class.java.simpleName
    override fun bindPosition(position: Int) = ItemBinder.bindPosition(this, position)

    override fun bindData(data: MessageUIBean) {
        super.bindData(data)
        LoggerProvider.logger().i(tag, "bind ::")
        // With isMe false, an undecided request gets the pending styles and an empty state label.
        WechatApplyCardBinder.bindApplyCard(binding.layoutApplyHead, data.mWechat, false)
    }

    override fun getDateTimeBinding(): UiPartLayoutDateTimeBinding? {
        return binding.includeDateTime
    }
}
