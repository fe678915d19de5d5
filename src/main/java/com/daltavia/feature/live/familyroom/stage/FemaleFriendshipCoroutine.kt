/*
 * Collects the view model's female friendship flow into FemaleFriendshipCollector, suspending the
 * calling coroutine until that flow ends.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.CoroutineScope

internal class FemaleFriendshipCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.femaleFriendshipFlow().collect(FemaleFriendshipCollector(fragment))
    }
}
