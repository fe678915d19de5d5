/*
 * Passes each bosom friend check result, null included, directly to the fragment's
 * handleApplyCPCheck, leaving any null handling to that method.
 */
package com.daltavia.feature.live.familyroom.stage

import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyCPCheckCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<BindBosomFriendCheckBean?> {
    override suspend fun emit(value: BindBosomFriendCheckBean?) {
        fragment.handleApplyCPCheck(value)
    }
}
