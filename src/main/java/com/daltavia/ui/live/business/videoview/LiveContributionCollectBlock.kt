/*
 * Suspends while collecting the live repository's contribution flow into a
 * LiveContributionCollector.
 */
package com.daltavia.ui.live.business.videoview

class LiveContributionCollectBlock(private val viewModel: ConfigManager) {
    suspend operator fun invoke() {
        viewModel.liveRepo.contributionFlow.collect(LiveContributionCollector(viewModel))
    }
}
