/*
 * Binds a blind-date message sent by the current member. After the base binding it sets the status
 * label through BlindDateStatusText and the delivery or read indicator through
 * MessageStatusHelper. The "isRead" payload refreshes only that indicator and leaves the label as
 * bound.
 */
package ui.message.blinddate

import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageStatusHelper
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import holder.BindableViewHolder
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.UiLayoutItemBlindDateMeBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding

class BlindDateMeViewHolder(private val binding: UiLayoutItemBlindDateMeBinding) :
    MessageViewHolderBase(binding.root), BindableViewHolder<MessageUIBean> {

    private val tag = BlindDateMeViewHolder::class.java.simpleName

    /**
     * Returning null means this holder supplies no date-time part to the base class.
     */
    override fun getDateBinding(): UiPartLayoutDateTimeBinding? = null

    override fun bind(data: MessageUIBean) {
        super.bind(data)
        LoggerProvider.get().i(tag, "bind ::")
        BlindDateStatusText.bindStatusText(binding.tvMsgItemVideo, data.mVideoBlindDate)
        MessageStatusHelper.setStatusInfo(data, data.mConversation, data.mMessage, binding.includeStatus)
    }

    /**
     * Partial update path: the base handles the payload first, then only "isRead" redraws the
     * status area and other payloads change nothing here.
     */
    override fun payload(payload: String, data: MessageUIBean) {
        super.payload(payload, data)
        when (payload) {
            "isRead" -> {
                MessageStatusHelper.setStatusInfo(data, data.mConversation, data.mMessage, binding.includeStatus)
            }
        }
    }
}
