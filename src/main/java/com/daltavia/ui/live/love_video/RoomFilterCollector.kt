/*
 * Passes view states downstream only when their status is Ringing, Connected, Ended or Idle, and
 * drops every other status.
 */
package com.daltavia.ui.live.love_video

import kotlinx.coroutines.flow.FlowCollector
import melveren.viewmodel.MelveRenViewState
import melveren.RoomStatus

class RoomFilterCollector<T>(
        private val downstream: FlowCollector<MelveRenViewState>
) : FlowCollector<T> {
    override suspend fun emit(state: T) {
        // A non-MelveRenViewState element throws here, and the cast smart-casts state for the
        // checks below.
        state as MelveRenViewState
        if (
                state.status == RoomStatus.Ringing || state.status == RoomStatus.Connected ||
                state.status == RoomStatus.Ended || state.status == RoomStatus.Idle
        ) {
            downstream.emit(state)
        }
    }
}
