/*
 * Forwards one member's wreath click to the fragment and records an event.
 */
package com.galtenix.me

import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.view.HeadImageView
import zj.SensorsTracker

// Passes the wreath click to the fragment's handler and tracks it.
class WreathHeadClickListener(val me: TianXingVestMeFragment, val member: V2Member) : HeadImageView.WreathClickListener {
    override fun onWreathClick() {
        // With no onclickWreath set, nothing is forwarded, but the event below is still tracked.
        me.onclickWreath?.onClickWreath(member)
        SensorsTracker.trackEvent("礼物面板_花环", null, null, "礼物面板_花环")
    }
}
