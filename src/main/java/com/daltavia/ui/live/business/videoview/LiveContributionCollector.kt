/*
 * Forwards a live contribution to liveContributionHandler only when its member_id, converted to a
 * member identity by IdentityHelper, equals the member key of the current rtcMember.
 */
package com.daltavia.ui.live.business.videoview

import com.daltavia.ui.live.video.bean.LiveContribution
import identity.IdentityHelper
import kotlinx.coroutines.flow.FlowCollector

class LiveContributionCollector(private val viewModel: ConfigManager) :
    FlowCollector<LiveContribution> {
    override suspend fun emit(value: LiveContribution) {
        if (IdentityHelper.getIdentity(
                "" + value.member_id,
                IdentityHelper.IdentityType.MEMBER
            ) == viewModel.rtcMember?.member?.memberKey
        ) {
            viewModel.liveContributionHandler.emit(value)
        }
    }
}
