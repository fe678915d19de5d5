/*
 * Watches relationship agree and refuse messages. When the relation status is 2, it asks the view
 * model to say hello to the relation's target.
 */
package com.daltavia.feature.live.familyroom.stage

import com.obrovan.core.liveroom.repo.bean.RelationshipAgreeAndRefuseMsg
import kotlinx.coroutines.flow.FlowCollector

class BestFriendCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<RelationshipAgreeAndRefuseMsg> {
    override suspend fun emit(value: RelationshipAgreeAndRefuseMsg) {
        collectRelationshipAgreement(value)
    }

    suspend fun collectRelationshipAgreement(msg: RelationshipAgreeAndRefuseMsg) {
        // Messages without a relation bean are ignored.
        val relationBean = msg.relationBean ?: return
        if (relationBean.status == 2) {
            // The target id is passed on unchanged, even if it is null.
            fragment.mViewModel.sayHelloAsync(msg.relationBean?.target_id)
        }
    }
}
