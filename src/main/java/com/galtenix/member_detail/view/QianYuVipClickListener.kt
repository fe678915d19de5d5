/*
 * A click opens the VIP purchase page, passing the member-detail VIP action key as the source. It
 * then records a tracking event for the VIP badge.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import app.route.JumpUtils
import zj.EventTracker
import zj.ActionLog.ActionKey
import zj.SensorsTracker

internal class QianYuVipClickListener(private val vestView: QianYuMemberDetailBaseInfoVestView) :
    NoDoubleClickListener(1000L) {
    public override fun onNoDoubleClick(v: View?) {
        JumpUtils.gotoBuyVip(vestView.context, null, ActionKey.CLICK_MEMBER_DETAIL_VIP_FLAG.value);
        SensorsTracker.trackClick(SensorsTracker.getCurrentPageTitle(), "vip标识")
    }
}
