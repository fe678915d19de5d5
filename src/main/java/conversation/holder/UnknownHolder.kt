/*
 * Placeholder row that draws nothing in bind; any tap logs an adapter_loading_click event with
 * base params and shows a loading toast.
 */
package conversation.holder

import android.view.View
import app.conversation.ui.BaseConversationViewHolder
import toast.ToastUtil
import app.relation2.RelationTracker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.message.bean.ConversationUIBean
import me.daltavia.databinding.UiLayoutItemConversationUnknowBinding
import tools.MapUtils

class UnknownHolder(mBinding: UiLayoutItemConversationUnknowBinding) : BaseConversationViewHolder(mBinding.root) {

    var binding: UiLayoutItemConversationUnknowBinding = mBinding

    init {
        itemView.setOnClickListener {
            onLoadingClick(it)
        }
    }

    override fun bind(data: ConversationUIBean) {
    }

    companion object {
        /**
         * loading 的时候不要点击...
         */
        @SensorsDataInstrumented
        fun onLoadingClick(view: View?) {
            // The handler lives in the companion object, so it touches no holder state; the
            // auto-track call comes last.
            RelationTracker.track("adapter_loading_click", MapUtils.baseParams())
            ToastUtil.showToast("加载中...")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
