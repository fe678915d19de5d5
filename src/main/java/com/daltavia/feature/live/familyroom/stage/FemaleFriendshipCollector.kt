/*
 * Forwards each relationship button bean from the female friendship flow unchanged to the
 * fragment's handleFemaleFriendship, one emission at a time, in the order emitted.
 */
package com.daltavia.feature.live.familyroom.stage

import com.daltavia.feature.live.familyroom.stage.bean.RelationshipButtonBean
import kotlinx.coroutines.flow.FlowCollector

internal class FemaleFriendshipCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<RelationshipButtonBean> {
    override suspend fun emit(value: RelationshipButtonBean) {
        fragment.handleFemaleFriendship(value)
    }
}
