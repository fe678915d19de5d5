/*
 * Collects the view model's speaker-state flow into SpeakerStateReceiver, suspending until
 * collection ends.
 */
package com.daltavia.ui.live.business.videoview

class SpeakerStateCollector(
    private val fragment: LiveRtcVideoFragment
) {

    suspend fun collect() {
        fragment.viewModel.speakerStateFlow().collect(SpeakerStateReceiver)
    }
}
