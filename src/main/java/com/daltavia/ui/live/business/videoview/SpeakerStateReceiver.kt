/*
 * Takes the speaker-state flow's values only to keep it collected while the seat view is shown;
 * the seat reacts to speaking through the speak-effect flow instead.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.flow.FlowCollector

object SpeakerStateReceiver : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
    }
}
