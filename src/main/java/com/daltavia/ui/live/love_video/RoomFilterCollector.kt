/*
 * Passes view states downstream only when their status is ringing (LOADING), connected (one of the
 * four call statuses), ended or idle (NONE), and drops the stage Refresh, which the video screen
 * collects on its own.
 */
package com.daltavia.ui.live.love_video

import kotlinx.coroutines.flow.FlowCollector
import melveren.viewmodel.MelveRenViewState
import melveren.MelveRenStatus

class RoomFilterCollector<T>(
        private val downstream: FlowCollector<MelveRenViewState>
) : FlowCollector<T> {
    override suspend fun emit(state: T) {
        // A non-MelveRenViewState element throws here, and the cast smart-casts state for the
        // checks below.
        state as MelveRenViewState
        if (
                state.status != MelveRenStatus.Refresh
        ) {
            downstream.emit(state)
        }
    }
}
