/*
 * Collects love-video view states and, for each one, re-runs the fragment's gift, income-rules,
 * guest and bottom-bar refreshes. The cast in emit throws ClassCastException if T is not
 * MelveRenViewState.
 */
package com.daltavia.ui.live.love_video

import kotlinx.coroutines.flow.FlowCollector
import melveren.viewmodel.MelveRenViewState

class RoomStateCollector<T>(private val fragment: BaseMelveRenFragment) : FlowCollector<T> {

    override suspend fun emit(state: T) {
        onRoomChanged(state as MelveRenViewState)
    }
    // Refreshes from the fragment's current room; the emitted state only triggers the refresh.
    private suspend fun onRoomChanged(state: MelveRenViewState) {
        // Nothing is refreshed while the fragment has no videoRoom.
        fragment.videoRoom?.let { room ->
            fragment.initSendGiftView(room)
            fragment.refreshIncomeRulesEntrance(room)
            fragment.refreshGuest(room)
            fragment.refreshBottomView(room, fragment.isMePresenter)
        }
    }
}
