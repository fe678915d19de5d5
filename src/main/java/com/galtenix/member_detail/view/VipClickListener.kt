/*
 * On a tap, debounced to 1000 ms, opens the VIP purchase flow tagged with the member-detail VIP
 * flag action key. It then records a "vip标识" tracking event in the current context.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import app.route.JumpUtils
import zj.ActionLog
import zj.SensorsTracker

class VipClickListener(private val view: MiYouMemberDetailBaseInfoVestView) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        JumpUtils.gotoBuyVip(view?.context, null, ActionLog.ActionKey.CLICK_MEMBER_DETAIL_VIP_FLAG.key)
        SensorsTracker.trackEvent(SensorsTracker.currentContext(), "vip" + "标识")
    }
}
