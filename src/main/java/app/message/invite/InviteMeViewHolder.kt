/*
 * Binds an incoming invite message row. The title comes from the message text, with a fixed
 * fallback when that is missing. The status area is filled through MessageStatusHelper. An
 * "isRead" payload refreshes only the status area and leaves the title as it is.
 */
package app.message.invite

import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageStatusHelper
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.UiLayoutItemInviteMeBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding
import holder.BindableViewHolder

class InviteMeViewHolder(val binding: UiLayoutItemInviteMeBinding) : MessageViewHolderBase(binding.root),
    BindableViewHolder<MessageUIBean> {
    private val tag: String = InviteMeViewHolder::class.java.simpleName

    override fun bindPosition(position: Int) {
        // The qualifier selects BindableViewHolder's bindPosition, because both supertypes provide
        // one.
        super<BindableViewHolder>.bindPosition(position)
    }

    override fun bind(data: MessageUIBean) {
        super.bind(data)
        LoggerProvider.logger().i(tag, "bind ::")
        binding.tvTitleInviteAgain.text = (data.mText?.content ?: "我刚刚邀请了你连线")
        val mConversation = data.mConversation
        MessageStatusHelper.updateStatus(data, mConversation, data.mMessage, binding.includeStatus)
    }

    override fun getDateTimeBinding(): UiPartLayoutDateTimeBinding = binding.includeDateTime

    override fun bindPayload(payload: String, data: MessageUIBean) {
        super.bindPayload(payload, data)
        // Other payloads get only the base handling from super.bindPayload.
        if (payload == "isRead") {
            val mConversation = data.mConversation
            MessageStatusHelper.updateStatus(data, mConversation, data.mMessage, binding.includeStatus)
        }
    }
}
