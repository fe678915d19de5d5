/*
 * Sends the user to the VIP purchase flow, tagged with the member-detail VIP action key, and
 * records a click on the VIP badge for the current page.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import app.route.JumpUtils
import zj.ActionLog
import zj.SensorsTracker

class VestVipClickListener(private val view: VestMemberDetailBaseInfoView) : NoDoubleClickListener(1000L) {

    override fun onNoDoubleClick(v: View?) {
        JumpUtils.gotoBuyVip(view.context, null, ActionLog.ActionKey.CLICK_MEMBER_DETAIL_VIP_FLAG.value())
        SensorsTracker.trackClick(SensorsTracker.currentPage(), "vip标识")
    }
}
