/*
 * Passes each mic state event to the fragment's leave-room confirmation handler without filtering,
 * so that handler decides which events matter.
 */
package com.daltavia.feature.live.matchroom

import event.MicStateEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveRoomConfirmCollector(
    private val owner: LiveMatchRoomFragment
) : FlowCollector<MicStateEvent> {

    override suspend fun emit(value: MicStateEvent) {
        onLeaveRoomConfirm(value)
    }

    suspend fun onLeaveRoomConfirm(value: MicStateEvent) {
        owner.handleLeaveRoomConfirm(value)
    }
}
