/*
 * Collects the view model's speak-effect flow into a new SpeakEffectReceiver, suspending until
 * collection ends.
 */
package com.daltavia.ui.live.business.videoview

class SpeakEffectCollector(private val fragment: LiveRtcVideoFragment) {
    suspend fun collect() {
        val collector = SpeakEffectReceiver(fragment)
        fragment.viewModel.speakEffectFlow().collect(collector)
    }
}
