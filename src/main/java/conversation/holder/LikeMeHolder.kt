/*
 * Shows a conversation-list row with a liked count and a preview hint, and opens the say-hi card
 * list when tapped. bind picks a looping avatar banner animation by the current user's gender,
 * caps the count badge at 99+ and rewrites the preview hint from keywords in the last preview.
 * onItemClick needs a bound conversation. It records the LIKE_ME source for action logs and
 * referral tracking, starts SayHiCardListActivity with the conversation id, and then updates
 * unread state and reports the click.
 */
package conversation.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import app.conversation.ui.BaseConversationViewHolder
import app.delegate.AppDelegate
import app.relation2.MessageConverter
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.SayHiCardListActivity
import com.daltavia.ui.message.bean.ConversationUIBean
import zj.ActionLog
import zj.SensorsReferTracker
import me.daltavia.databinding.UiLayoutItemConversationLikeMeBinding

class LikeMeHolder(mBinding: UiLayoutItemConversationLikeMeBinding) : BaseConversationViewHolder(mBinding.root) {

    var binding: UiLayoutItemConversationLikeMeBinding = mBinding

    init {
        mBinding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    @SuppressLint("SetTextI18n")
    @RecordCost
    override fun bind(data: ConversationUIBean) {
        // 头像角标动效
        val svga = if (ExtCurrentMember.mine(AppDelegate.getApplicationContext()).isFemale) {
            "avatar_banner_message_male.svga"
        } else {
            "avatar_banner.svga"
        }
        // The loop count is set before showEffect so the banner keeps repeating rather than
        // playing once.
        binding.svgHead.setmLoops(-1)
        binding.svgHead.showEffect(svga, null)

        val likeMeCount = data.mLikeMeCount
        // A count of 0 or less hides the badge; above 99 it shows 99+, so 150 reads 99+ and 42
        // reads 42.
        binding.tvBelikedNum.visibility = if (likeMeCount > 0) View.VISIBLE else View.GONE
        binding.tvBelikedNum.text = if (likeMeCount > 99) "99+" else "$likeMeCount"

        // 通用头部
        binding.tvPreview.text = "她们的消息你还未读！"
        // The default hint is replaced only when the preview contains one of the two keywords, and
        // both map to the same text; a null preview keeps the default.
        data.mPreview?.spanned?.let {
            when {
                it.contains("看了你") -> { binding.tvPreview.text = "有人反复看你资料！" }
                it.contains("擦肩而过") -> { binding.tvPreview.text = "有人反复看你资料！" }
            }
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View?) {
        // 如果 conversation 为 null
        val mData = conversation ?: run {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Referral state is set before the activity starts: the current refer is LIKE_ME and the
        // previous one is OTHER.
        ActionLog.recordSource(ActionLog.Source.LIKE_ME)
        SensorsReferTracker.setCurrentRefer(SensorsReferTracker.ReferSource.LIKE_ME.value)
        SensorsReferTracker.setPreviousRefer(SensorsReferTracker.ReferSource.OTHER.value)
        var intent = Intent(binding.root.context, SayHiCardListActivity::class.java)
        intent.putExtra("conversation_id", mData.id)
        binding.root.context.startActivity(intent)

        // The unread flag is true when mUnreadCount is above 0.
        MessageConverter.setUnreadState(MessageConverter.resolveTarget(mData.mConversation), mData.mUnreadCount > 0)
        val params = MessageConverter.buildParams(mData, absoluteAdapterPosition)

        MessageConverter.trackMessageClick(mData.mConversation, "message_click", params, true)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
