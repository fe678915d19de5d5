/*
 * Each click shows a hint dialog with a title, body text and a single button. Clicks within 1000
 * ms of the previous one are ignored by the base listener.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.base.view.CustomTextHintDialog

internal class QianYuActiveTalentClickListener(private val vestView: QianYuMemberDetailBaseInfoVestView) :
    NoDoubleClickListener(1000L) {
    public override fun onNoDoubleClick(v: View?) {
        val customTextHintDialog = CustomTextHintDialog(vestView.context)
            .setTitleText("活跃嘉宾")
            .setContentText("“活跃嘉宾”是平台对于积极活跃、敢于展示自我，乐于在平台交流互动的用户的一种“称号”。只要您积极踊跃的在平台与其他用户交流互动，且符合一定条件，均可以参加本活动。您不但有机会获得“活跃嘉宾”称号，认识更多朋友，收获更多友谊，同时也将获得平台的丰厚奖励。")
            .setSingleBtText("知道了")
        customTextHintDialog.show()
        // The new dialog is stored on the owning view, which then holds the dialog that is
        // currently shown.
        vestView.mDisplayingDialog = customTextHintDialog
    }
}
