/*
 * Passes each friend check result, null included, straight to the fragment's
 * handleApplyFriendCheck, leaving any null handling to that method.
 */
package com.daltavia.feature.live.familyroom.stage

import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyFriendCheckCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<BindFriendCheckBean?> {
    override suspend fun emit(value: BindFriendCheckBean?) {
        fragment.handleApplyFriendCheck(value)
    }
}
