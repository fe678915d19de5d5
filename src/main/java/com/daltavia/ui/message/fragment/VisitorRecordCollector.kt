/*
 * Turns each recent-visitor event into navigation. Depending on the event's action code and the
 * flavor config, it opens the visitor record activity or the recent visitor card page. Any other
 * combination is logged and ignored.
 */
package com.daltavia.ui.message.fragment

import android.content.Intent
import com.daltavia.ui.message.MessageModule
import com.daltavia.ui.message.activity.VisitorRecordActivity
import com.daltavia.ui.message.bean.RecentVisitorPresenterBean
import com.daltavia.utils.VestAppUtils
import kotlinx.coroutines.flow.FlowCollector
import router.PageRouter

internal class VisitorRecordCollector(
    private val fragment: FriendsConversationFragment
) : FlowCollector<RecentVisitorPresenterBean> {
    override suspend fun emit(value: RecentVisitorPresenterBean) {
        collectVisitorRecord(value)
    }

    private suspend fun collectVisitorRecord(visitorRecord: RecentVisitorPresenterBean) {
        MessageModule.logger.i(fragment.TAG, "visitorRecord collect :: it=$visitorRecord")
        when {
            // This branch is checked first. So an event with action 3 still opens the activity
            // whenever the configured visitor column is above 0, and a missing config counts as 0.
            visitorRecord.mAction == 1 ||
                (VestAppUtils.getFlavorConfig()?.visitor?.column ?: 0) > 0 -> {
                // 打开【最近访客】
                val intent =
                    Intent(fragment.context, VisitorRecordActivity::class.java)
                // The event's name is passed as the activity's conversation title.
                intent.putExtra(
                    "conversation_title",
                    visitorRecord.mName
                )
                fragment.context?.startActivity(intent)
            }

            // This is reached only when the action is not 1 and the column count is 0 or absent.
            visitorRecord.mAction == 3 -> {
                // 打开【最近访客】状态页面
                PageRouter.open(
                    fragment.context,
                    RecentVisitorCardUI::class.java
                )
            }

            else -> {}
        }
    }
}
