/*
 * Filters relation line update messages. The stage fragment refreshes the relationship only when
 * the update links the two members whose ids are currently read from the view model's two mic
 * flows.
 */
package com.daltavia.feature.live.familyroom.stage

import com.obrovan.core.liveroom.repo.bean.UpdateRelationLineMsg
import kotlinx.coroutines.flow.FlowCollector

class UpdateRelationLineCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<UpdateRelationLineMsg> {
    override suspend fun emit(value: UpdateRelationLineMsg) {
        collectRelationLineUpdate(value)
    }

    suspend fun collectRelationLineUpdate(msg: UpdateRelationLineMsg) {
        // Messages missing either id are dropped before any comparison.
        if (msg.memberId == null || msg.targetId == null) {
            return
        }

        // An empty slot gives a null id. Both message ids are non-null here, so no message can
        // match an empty slot.
        val maleId = fragment.mViewModel.micMembersFlow.value?.id
        val femaleId = fragment.mViewModel.otherMicFlow.value?.id
        // Only refresh when the update concerns the two members on stage, in either order
        val isMatched = msg.memberId == maleId && msg.targetId == femaleId ||
            msg.memberId == femaleId && msg.targetId == maleId

        if (isMatched) {
            fragment.refreshRelationShip(maleId, femaleId)
        }
    }
}
