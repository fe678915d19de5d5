/*
 * Suspends while stage visibility from the view model drives the stage layout.
 */
package com.daltavia.feature.live.familyroom

suspend fun StageViewCoroutine(fragment: FamilyRoomFragment) {
    fragment.mRoomViewModel.stageVisible().collect(StageViewCollector(fragment))
}
