/*
 * Shows a single-button information dialog about active talent when tapped, ignoring repeat taps
 * within one second.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.base.view.CustomTextHintDialog

class VestActiveTalentClickListener(private val owner: VestMemberDetailBaseInfoView) : NoDoubleClickListener(1000L){
    override fun onNoDoubleClick(v: View) {
        val dialog = CustomTextHintDialog(owner.context)
            .setTitleText("活跃嘉宾")
            .setContentText("“活跃嘉宾”是平台对于积极活跃、敢于展示自我，乐于在平台交流互动的用户的一种“称号”。只要您积极踊跃的在平台与其他用户交流互动，且符合一定条件，均可以参加本活动。您不但有机会获得“活跃嘉宾”称号，认识更多朋友，收获更多友谊，同时也将获得平台的丰厚奖励。")
            .setSingleBtText("知道了")
        dialog.show()
        // Set after show(), replacing any dialog reference the owner held before.
        owner.mDisplayingDialog = dialog

    }
}
