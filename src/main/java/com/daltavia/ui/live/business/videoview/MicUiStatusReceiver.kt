/*
 * Passes each emitted status map unchanged to the fragment's handleMicUIStatus; the receiver holds
 * only the fragment reference, so its behaviour never depends on earlier emissions.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.flow.FlowCollector

class MicUiStatusReceiver(
    private val fragment: LiveRtcVideoFragment
) : FlowCollector<Map<String, Any>> {

    override suspend fun emit(value: Map<String, Any>) {
        onMicUiStatus(value)
    }

    private suspend fun onMicUiStatus(status: Map<String, Any>) {
        fragment.handleMicUIStatus(status)
    }
}
