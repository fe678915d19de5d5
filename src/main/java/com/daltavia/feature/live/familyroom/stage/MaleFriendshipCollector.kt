/*
 * Forwards each relationship button bean from the male friendship flow unchanged to the fragment's
 * handleMaleFriendship, one emission at a time, in arrival order.
 */
package com.daltavia.feature.live.familyroom.stage

import com.daltavia.feature.live.familyroom.stage.bean.RelationshipButtonBean
import kotlinx.coroutines.flow.FlowCollector

internal class MaleFriendshipCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<RelationshipButtonBean> {
    override suspend fun emit(value: RelationshipButtonBean) {
        fragment.handleMaleFriendship(value)
    }
}
