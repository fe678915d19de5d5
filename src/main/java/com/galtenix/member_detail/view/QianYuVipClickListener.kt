/*
 * A click opens the VIP purchase page, passing the member-detail VIP action key as the source. It
 * then records a tracking event for the VIP badge.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import app.route.JumpUtils
import zj.EventTracker
import tracker.TrackKeys.ActionKey

internal class QianYuVipClickListener(private val vestView: QianYuMemberDetailBaseInfoVestView) :
    NoDoubleClickListener(1000L) {
    public override fun onNoDoubleClick(v: View?) {
        JumpUtils.gotoBuyVip(vestView.context, null, ActionKey.CLICK_MEMBER_DETAIL_VIP_FLAG.value);
        EventTracker.trackEvent(
            EventTracker.currentContext(),
            "vip标识"
        )
    }
}
