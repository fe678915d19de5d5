/*
 * Collects the match task's reward chest flow into the margin collector, so the hang-up layout
 * tracks chest changes.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.CoroutineScope

class MatchTaskRewardCollectLambda(
    private val fragment: LivePrivateTimerFragment
) {

    suspend fun CoroutineScope.invoke() {
        fragment.matchTask
            .rewardChestFlow()
            .collect(HangUpLayoutMarginCollector(fragment))
    }
}
