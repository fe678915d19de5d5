/*
 * Wreath tap handler for a head image: hands the bound member to the fragment's wreath callback,
 * then records a click through SensorsTracker.
 */
package com.galtenix.me

import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.view.HeadImageView
import zj.SensorsTracker

class SameCityVestMeFragmentWreathClickListener(
    private val fragment: SameCityVestMeFragment,
    private val member: V2Member
) : HeadImageView.WreathClickListener {

    override fun onWreathClick() {
        // When onclickWreath is null nothing is forwarded, but the tracking call below still runs.
        fragment.onclickWreath?.onClickWreath(member)
        SensorsTracker.trackClick("礼物面板_花环", null, null, "礼物面板_花环")
    }
}
