/*
 * Collects the view model's male friendship flow into MaleFriendshipCollector, suspending the
 * calling coroutine until the flow ends.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.CoroutineScope

internal class MaleFriendshipCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.maleFriendshipFlow().collect(MaleFriendshipCollector(fragment))
    }
}
