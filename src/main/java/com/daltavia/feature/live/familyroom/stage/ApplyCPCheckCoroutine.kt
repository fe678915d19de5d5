/*
 * Collects the view model's CP check flow into ApplyCPCheckCollector, suspending the calling
 * coroutine until the flow completes.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.CoroutineScope

internal class ApplyCPCheckCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.applyCPCheckFlow().collect(ApplyCPCheckCollector(fragment))
    }
}
