/*
 * Collects the view model's mic-status flow into a new MicStatusReceiver, suspending until
 * collection ends.
 */
package com.daltavia.ui.live.business.videoview

class MicStatusCollector(private val fragment: LiveRtcVideoFragment) {
    suspend fun collect() {
        val collector = MicStatusReceiver(fragment)
        fragment.viewModel.micStatusFlow().collect(collector)
    }
}
