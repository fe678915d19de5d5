/*
 * Binds an outgoing invite message row with an invite-again button. For users whose sex is 0, it
 * also shows a cost hint under the button. bind sets the title, with a fixed fallback, and wires
 * the button to onInviteAgainClick, which only posts two analytics events. The hint shows the
 * blind-date video experience-card count when that count is positive, and otherwise a fixed rose
 * price.
 */
package app.message.invite

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.delegate.AppDelegate
import app.live.experience.AnalyticsEvent
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.ExperienceCards
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import conversation.Conversation
import event.EventBuilder
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.UiLayoutItemInviteOtherBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding
import tracker.GrowingTracker
import holder.BindableViewHolder

class InviteOtherViewHolder(val binding: UiLayoutItemInviteOtherBinding) : MessageViewHolderBase(binding.root),
    BindableViewHolder<MessageUIBean> {
    private val tag: String = InviteOtherViewHolder::class.java.simpleName

    override fun bindPosition(position: Int) {
        super<BindableViewHolder>.bindPosition(position)
    }

    /**
     * Reports the other side's member id, which is null when the conversation or that member is
     * null.
     */
    private fun onInviteAgainClick(conversation: Conversation?) {
        AnalyticsEvent.build("action_three")
            .plugId(conversation?.otherSideMember()?.id)
            .post()
        GrowingTracker.track(
            EventBuilder("mutual_click_template")
                .put("mutual_object_type", "member")
                .put("element_content", "邀请连线_回邀")
        )
    }

    override fun bind(data: MessageUIBean) {
        super.bind(data)
        LoggerProvider.logger().i(tag, "bind ::")
        binding.tvTitleInviteAgain.text = (data.mText?.content ?: "我刚刚邀请了你连线")
        val mConversation = data.mConversation
        val myUserInfo = ExtCurrentMember.mine(AppDelegate.getApplicationContext())
        // The listener is reset on every bind so that a recycled holder reports this row's
        // conversation, not a previous one.
        binding.btnInviteAgain.setOnClickListener {
            onInviteAgainClick(mConversation)
        }
        if (myUserInfo.sex == 0 && mConversation?.selfMember() != null) {
            binding.tvConsumeTipsInviteAgain.visibility = View.VISIBLE
            // The hint text is filled only when the conversation has a selfMember. The count
            // itself is read from the current user's info.
            mConversation?.selfMember()?.let {
                showVideoCardCount(binding.tvConsumeTipsInviteAgain, myUserInfo.convertToV2Member())
            }
        } else {
            binding.tvConsumeTipsInviteAgain.visibility = View.GONE
        }
    }

    override fun getDateTimeBinding(): UiPartLayoutDateTimeBinding = binding.includeDateTime

    @SuppressLint("SetTextI18n")
    private fun showVideoCardCount(item: TextView, myUserInfo: V2Member) {
        // show records whether a positive count was written. A null card, a null count or 0 all
        // fall through to the price text. For example, a count of 3 gives "3张体验卡".
        var show = false
        myUserInfo.getVideoCard(ExperienceCards.Category.VIDEO_BLIND_DATE)?.count?.let {
            if (it > 0) {
                item.text = it.toString() + "张体验卡"
                show = true
            }
        }
        if (!show) {
            item.text = "20玫瑰/次"
        }
    }
}
