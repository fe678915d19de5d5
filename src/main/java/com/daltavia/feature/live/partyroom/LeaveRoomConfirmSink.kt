/*
 * Passes every mic state event straight to the fragment's leave-room confirmation handler.
 */
package com.daltavia.feature.live.partyroom

import kotlinx.coroutines.flow.FlowCollector
import event.MicStateEvent

class LeaveRoomConfirmSink(private val fragment: LivePartyRoomFragment) : FlowCollector<MicStateEvent> {
    override suspend fun emit(value: MicStateEvent) {
        onLeaveRoomConfirm(value)
    }

    private suspend fun onLeaveRoomConfirm(event: MicStateEvent) {
        // No event kind is filtered here, so the fragment handler sees all of them.
        fragment.handleLeaveRoomConfirm(event)

    }
}
