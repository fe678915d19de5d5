package com.daltavia.feature.live.partyroom

/**
 * Hands each mic state event to a LeaveRoomConfirmSink bound to this fragment.
 */
suspend fun LivePartyRoomFragment.collectMicStateEvents() {
    viewModel.micStateEventFlow.collect(LeaveRoomConfirmSink(this))
}
