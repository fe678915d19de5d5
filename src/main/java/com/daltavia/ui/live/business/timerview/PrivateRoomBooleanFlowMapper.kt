/*
 * Gives a cold Boolean view of a stage-state flow. Each collect subscribes to the source again and
 * wraps the caller's collector in the joined-state mapper.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import stage.PrivateRoomStage.StageState

class PrivateRoomBooleanFlowMapper(
    private val flow: Flow<StageState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PrivateRoomBooleanMapCollector(collector))
    }
}
