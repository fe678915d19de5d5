/*
 * Forwards each emitted Int status unchanged to the fragment's handleMicStatus, with one call per
 * emission and no filtering.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.flow.FlowCollector

class MicStatusReceiver(
    private val fragment: LiveRtcVideoFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onMicStatus(value)
    }

    private suspend fun onMicStatus(status: Int) {
        fragment.handleMicStatus(status)
    }
}
