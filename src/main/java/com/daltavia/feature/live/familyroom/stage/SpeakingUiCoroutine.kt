/*
 * Drives SpeakingUiCollector with the view model's speaking flow, and returns only once that flow
 * completes.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.CoroutineScope

internal class SpeakingUiCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.speakingUiFlow().collect(SpeakingUiCollector(fragment))
    }
}
