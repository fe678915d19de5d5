/*
 * Suspends while feeding the live repository's daily contribution flow to a
 * DailyContributionMapCollector until collection ends.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.CoroutineScope

class DailyContributionCollectBlock(private val viewModel: ConfigManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.liveRepo.dailyContributionFlow.collect(DailyContributionMapCollector(viewModel))
    }
}
