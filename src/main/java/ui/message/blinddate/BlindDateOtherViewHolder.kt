/*
 * Binds a blind-date message from the other side: it runs the base binding, then sets the status
 * label through BlindDateStatusText. Unlike the sent-by-me holder, it sets no delivery or read
 * indicator and handles no payloads of its own.
 */
package ui.message.blinddate

import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import holder.BindableViewHolder
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.UiLayoutItemBlindDateOtherBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding

class BlindDateOtherViewHolder(private val binding: UiLayoutItemBlindDateOtherBinding) :
    MessageViewHolderBase(binding.root), BindableViewHolder<MessageUIBean> {

    private val tag = BlindDateOtherViewHolder::class.java.simpleName

    /**
     * Null here means this holder supplies no date-time part to the base class.
     */
    override fun getDateBinding(): UiPartLayoutDateTimeBinding? = null

    override fun bind(data: MessageUIBean) {
        super.bind(data)
        LoggerProvider.get().i(tag, "bind ::")
        BlindDateStatusText.bindStatusText(binding.tvMsgItemVideo, data.mVideoBlindDate)
    }
}
