/*
 * Suspends while exit-button visibility from the view model is collected.
 */
package com.daltavia.feature.live.familyroom

suspend fun ExitGameButtonCoroutine(fragment: FamilyRoomFragment) {
    fragment.mRoomViewModel.exitGameButtonVisible().collect(ExitGameButtonCollector(fragment))
}
