/*
 * Row that opens the 1v1 video screen when tapped. bind only logs. onItemClick needs a bound
 * conversation. It starts MelveRenActivity with the current room mode under the activity's own
 * extra key. It then reports the element click, the unread state and the message click, with
 * params built from the item and its adapter position.
 */
package conversation.holder

import android.content.Intent
import android.view.View
import app.conversation.ui.BaseConversationViewHolder
import app.relation2.MessageConverter
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.message.bean.ConversationUIBean
import app.room.RoomMode
import live.gift.scene.LoggerProvider
import zj.SensorsTracker
import me.daltavia.databinding.UiLayoutItemConversationLove1v1Binding

class Love1v1Holder(mBinding: UiLayoutItemConversationLove1v1Binding) : BaseConversationViewHolder(mBinding.root) {

    private val TAG = Love1v1Holder::class.java.simpleName

    var binding: UiLayoutItemConversationLove1v1Binding = mBinding

    init {
        binding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    @RecordCost
    override fun bind(data: ConversationUIBean) {
        LoggerProvider.logger.i(TAG, "bind :: ")
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View?) {
        // 如果 conversation 为 null
        val mData = conversation ?: run {
            // Without a conversation, the tap is only auto-tracked and the activity is not opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // 开始 1 v 1 视频
        val context = binding.root.context
        val intent = Intent(context, MelveRenActivity::class.java)
        // The mode is read at tap time, so the activity gets whatever RoomMode reports at that
        // moment.
        intent.putExtra(MelveRenActivity.extraKey(), RoomMode.currentMode())
        context.startActivity(intent)

        SensorsTracker.trackElementClick("1v1视频")
        // Unread is reported as true when mUnreadCount is above 0.
        MessageConverter.setUnreadState(MessageConverter.resolveTarget(mData.mConversation), (mData.mUnreadCount) > 0)
        // 扩展的有关该会话的埋点上报参数
        val params = MessageConverter.buildParams(mData, absoluteAdapterPosition)

        MessageConverter.trackMessageClick(mData.mConversation, "message_click", params, true)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
