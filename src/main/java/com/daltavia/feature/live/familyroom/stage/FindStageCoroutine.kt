/*
 * Collects the room view model's room flow into FindStageRoomCollector, suspending for as long as
 * that flow keeps emitting.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.CoroutineScope

internal class FindStageCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mRoomViewModel.roomFlow().collect(FindStageRoomCollector(fragment))
    }
}
