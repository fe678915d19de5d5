/*
 * Suspends while the live repository's bubbles flow is collected into a BubblesDetailCollector.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.CoroutineScope

class BubblesDetailCollectBlock constructor(private val viewModel: ConfigManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.liveRepo.bubblesFlow.collect(BubblesDetailCollector(viewModel))
    }
}
