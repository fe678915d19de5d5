/*
 * Passes each non-null list of relation line image configs from a flow to the stage fragment's
 * handler.
 */
package com.daltavia.feature.live.familyroom.stage

import com.obrovan.core.liveroom.ui.chat.utils.RelationLineImgConfig
import kotlinx.coroutines.flow.FlowCollector

class RelationLineCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<List<RelationLineImgConfig>?> {
    override suspend fun emit(value: List<RelationLineImgConfig>?) {
        collectRelationLines(value)
    }

    suspend fun collectRelationLines(list: List<RelationLineImgConfig>?) {
        // A null list is ignored, but an empty list is still forwarded.
        list?.let {
            fragment.handleRelationLine(it)
        }
    }
}
