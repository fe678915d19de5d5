/*
 * Collects the view model's friend check flow into ApplyFriendCheckCollector, suspending the
 * calling coroutine until the flow completes.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.CoroutineScope

internal class ApplyFriendCheckCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.applyFriendCheckFlow().collect(ApplyFriendCheckCollector(fragment))
    }
}
