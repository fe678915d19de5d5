/*
 * Suspends while exit-room events from the view model open the fragment's dialog.
 */
package com.daltavia.feature.live.familyroom

suspend fun ExitRoomDialogCoroutine(fragment: FamilyRoomFragment) {
    fragment.mRoomViewModel.exitRoomEvent().collect(ExitRoomDialogCollector(fragment))
}
