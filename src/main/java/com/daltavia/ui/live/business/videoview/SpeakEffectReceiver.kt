/*
 * Turns every Boolean emission into a call to the fragment's showSpeakEffect.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.flow.FlowCollector

class SpeakEffectReceiver(
    private val fragment: LiveRtcVideoFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onSpeakEffect(value)
    }

    /**
     * The flag is ignored, so true and false both trigger showSpeakEffect.
     */
    private suspend fun onSpeakEffect(enabled: Boolean) {
        fragment.showSpeakEffect()
    }
}
