/*
 * A wreath tap forwards the bound member to the fragment's onclickWreath callback, which is
 * skipped when that callback is null, and then always records a tracking click.
 */
package com.galtenix.me

import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.view.HeadImageView
import zj.SensorsTracker

class MoShuWreathClickListener(
    private val fragment: MoShuVestMeFragment,
    private val member: V2Member,
) : HeadImageView.WreathClickListener {
    override fun onWreathClick() {
        fragment.onclickWreath?.onClickWreath(member)
        SensorsTracker.trackClick(
            "礼物面板_花环",
            null, null, "礼物面板_花环",
        )
    }
}
