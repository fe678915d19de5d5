/*
 * Adapts a Boolean collector to take stage states. It forwards true for a joined state and false
 * for every other state.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.flow.FlowCollector
import stage.PrivateRoomStage.StageState

class PrivateRoomBooleanMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<StageState> {

    override suspend fun emit(value: StageState) {
        // This is an is-check, so subtypes of Joined also map to true.
        collector.emit(value is StageState.Joined)
    }
}
