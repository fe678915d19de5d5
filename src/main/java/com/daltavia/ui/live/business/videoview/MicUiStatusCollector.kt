/*
 * Collects the view model's mic UI status flow into a new MicUiStatusReceiver, suspending until
 * collection ends.
 */
package com.daltavia.ui.live.business.videoview

class MicUiStatusCollector(private val fragment: LiveRtcVideoFragment) {
    suspend fun collect() {
        val collector = MicUiStatusReceiver(fragment)
        fragment.viewModel.micUiStatusFlow().collect(collector)
    }
}
