/*
 * Hands a daily contribution to the fragment only when the guard-rank setting is open and the
 * contribution belongs to the room's member; otherwise the emission is dropped without any call.
 */
package com.daltavia.ui.live.business.videoview

import com.daltavia.ui.live.video.bean.LiveDailyContribution
import kotlinx.coroutines.flow.FlowCollector

class DailyContributionReceiver(
    private val fragment: LiveRtcVideoFragment
) : FlowCollector<LiveDailyContribution> {

    override suspend fun emit(value: LiveDailyContribution) {
        onContribution(value)
    }

    private suspend fun onContribution(contribution: LiveDailyContribution) {
        // A null configuration or null setting makes this false, so it counts as closed.
        val isGuardRankOpen = fragment.v3Configuration?.guard_rank_setting?.isOpen() == true
        if (!isGuardRankOpen) return

        // A null room or member yields null, which never equals a non-null memberId, so such a
        // contribution is dropped.
        val openRank = contribution.memberId == fragment.viewModel.roomInfo()?.member()?.memberKey
        if (!openRank) return

        fragment.handleDailyContribution(contribution)
    }
}
