/*
 * Refreshes the beauty state on every mic seat list change, using only fresh view model reads,
 * never the list's contents.
 */
package com.daltavia.feature.live.matchroom

import common.AliPayRepository
import ktv.MicSeat2
import kotlinx.coroutines.flow.FlowCollector

internal class RoomBeautyCollector(
    private val owner: LiveMatchRoomFragment
) : FlowCollector<List<MicSeat2>> {
    override suspend fun emit(value: List<MicSeat2>) {
        onRoomBeautyChanged(value)
    }

    suspend fun onRoomBeautyChanged(value: List<MicSeat2>) {
        // The beauty switch counts as on only when the room state and its flag are both non-null
        // and true.
        AliPayRepository.updateBeautyState(
            owner,
            owner.viewModel.getLiveRoomState().value?.beautySwitch == true,
            owner.viewModel.hasVideoSeat(),
            owner.viewModel.hasAudioSeat()
        )
    }
}
