/*
 * Collects the private-room stage states as joined or not-joined Booleans into a collector that
 * ignores them.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.CoroutineScope

class PrivateRoomStateCollectLambda(
    private val fragment: LivePrivateTimerFragment
) {

    /**
     * This suspends until the flow completes or the coroutine is cancelled. The scope receiver is
     * never used.
     */
    suspend fun CoroutineScope.invoke() {
        fragment.privateRoomUiViewModel
            .stageState()
            .let(::PrivateRoomBooleanFlowMapper)
            .collect(PrivateRoomBooleanCollector)
    }
}
