/*
 * Renders a medal-gift message in a chat list with a title, a gift image and a claim button whose
 * look follows the message's lock field. A full bind fills all three and reports a one-time
 * exposure. A "Lock" payload restyles only the button. Tapping the button while the message is
 * locked tracks a click and posts a MEDAL_GET ReplaceSpeakMsgEvent with the ReplaceSpeak and
 * message id. This class never changes lock itself, so the button is redrawn only on a later bind
 * or Lock payload.
 */
package message.replacespeak

import android.graphics.Color
import com.obrovan.data.message.bean.ReplaceSpeak
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import com.daltavia.ui.message.detail.msglist.adapter.replacespeak.ReplaceSpeakMsgEvent
import image.ImageLoader
import live.gift.scene.LoggerProvider
import me.daltavia.R
import me.daltavia.databinding.UiLayoutItemReplaceSpeakOtherBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding
import zj.SensorsTracker
import util.StringUtils
import holder.BindableViewHolder

class MedalGiftViewHolder(val binding: UiLayoutItemReplaceSpeakOtherBinding) :
    MessageViewHolderBase(binding.root), BindableViewHolder<MessageUIBean> {

    private val tag = MedalGiftViewHolder::class.java.simpleName
    /**
     * Set after the first bindMedalGift. Exposure is therefore tracked once per holder instance,
     * not once per message, so a recycled holder bound to another message does not report again.
     */
    private var giftReported = false

    init {
        binding.btnMedalGet.setOnClickListener {
            // The listener reads messageUIBean when clicked, so it acts on whichever message was
            // bound last. With no bound message the click is ignored.
            val messageEntity = messageUIBean?.mMessage ?: return@setOnClickListener
            val conversation = messageUIBean?.mConversation
            val replaceSpeak = messageUIBean?.mReplaceSpeak
            // A null lock counts as 0, the claimed state. Only a nonzero lock triggers tracking
            // and the event, matching bindLockState, which disables the button at 0.
            if ((messageEntity.lock ?: 0) != 0) {
                // When the conversation or its other-side member is absent, the object ID and
                // status are sent as empty strings.
                SensorsTracker
                    .track(
                        "mutual_click_template",
                        SensorsModel.build()
                            .mutual_click_type("点击")
                            .mutual_object_type("member")
                            .mutual_click_refer_page(SensorsTracker.referPage())
                            .element_content("领取")
                            .mutual_object_ID(
                                if (conversation?.otherSideMember() == null) "" else conversation?.otherSideMember()?.id
                            )
                            .mutual_object_status(
                                if (conversation?.otherSideMember() == null) "" else conversation?.otherSideMember()?.onlineState
                            )
                    )
                ReplaceSpeakMsgEvent.create("MEDAL_GET")
                    .setReplaceSpeak(replaceSpeak)
                    .setMsgId(messageEntity.msgId)
                    .post()
            }
        }
    }

    override fun bind(data: MessageUIBean) {
        super.bind(data)
        LoggerProvider.logger().i(tag, "bind ::")
        bindMedalGift(data.mReplaceSpeak, data.mMessage)
    }

    override fun bindPayload(payload: String, data: MessageUIBean) {
        super.bindPayload(payload, data)
        // Only the "Lock" payload is handled here. Any other payload gets just the base class's
        // handling.
        if (payload == "Lock") {
            bindLockState(data.mMessage, data.mReplaceSpeak)
        }
    }

    override fun getDateTimeBinding(): UiPartLayoutDateTimeBinding? = binding.includeDateTime

    private fun bindLockState(msg: MessageEntity?, replaceSpeak: ReplaceSpeak?) {
        val msgLock = msg?.lock ?: 0
        LoggerProvider.logger().i(tag, "setMedalGift :: msgLock = $msgLock")
        // A 0 or null lock shows the greyed "已领取" state and disables the button. Any other value
        // shows the active style and re-enables it.
        if (msgLock == 0) {
            binding.btnMedalGet.setBackgroundResource(R.drawable.bg_medal_get_disabled)
            // Same RGB as the enabled text color below, but with alpha 0x66, about 40% opacity.
            binding.btnMedalGet.setTextColor(Color.parseColor("#66303030"))
            binding.btnMedalGet.text = "已领取"
            binding.btnMedalGet.isEnabled = false
        } else {
            binding.btnMedalGet.setBackgroundResource(R.drawable.bg_medal_get_enabled)
            binding.btnMedalGet.setTextColor(Color.parseColor("#FF303030"))
            // Falls back to "领取" when button_name is empty.
            binding.btnMedalGet.text = if (StringUtils.isEmpty(replaceSpeak?.button_name)) {
                "领取"
            } else {
                replaceSpeak?.button_name
            }
            binding.btnMedalGet.isEnabled = true
        }
    }

    private fun bindMedalGift(replaceSpeak: ReplaceSpeak?, msg: MessageEntity?) {
        LoggerProvider.logger().i(tag, "setMedalGift :: replaceSpeak = $replaceSpeak")
        // Uses the default title when desc is empty.
        binding.tvMedalTitle.text =
            if (StringUtils.isEmpty(replaceSpeak?.desc)) "送你一个大熊抱抱" else replaceSpeak?.desc
        ImageLoader.load(binding.ivMedalGift, replaceSpeak?.img)
        // Button state is reset on every full bind, so a recycled holder never keeps the previous
        // message's enabled or disabled look.
        bindLockState(msg, replaceSpeak)
        if (!giftReported) {
            SensorsTracker.trackExpose("吸引力礼物")
            giftReported = true
        }
    }
}
