/*
 * Feeds the fragment view model's visibility flow into VisibilityCollector, suspending until the
 * flow completes or the caller is cancelled.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.CoroutineScope

internal class VisibilityCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.visibilityFlow().collect(VisibilityCollector(fragment))
    }
}
