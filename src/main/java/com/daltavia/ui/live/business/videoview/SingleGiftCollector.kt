/*
 * Collects the view model's single-gift flow into a new SingleGiftReceiver, suspending until
 * collection ends.
 */
package com.daltavia.ui.live.business.videoview

class SingleGiftCollector(private val fragment: LiveRtcVideoFragment) {
    suspend fun collect() {
        val collector = SingleGiftReceiver(fragment)
        fragment.viewModel.singleGiftFlow().collect(collector)
    }
}
