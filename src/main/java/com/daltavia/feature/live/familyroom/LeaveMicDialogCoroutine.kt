/*
 * Suspends while leave-mic events are collected and turned into fragment dialogs.
 */
package com.daltavia.feature.live.familyroom

suspend fun LeaveMicDialogCoroutine(fragment: FamilyRoomFragment) {
    fragment.mRoomViewModel.leaveMicEvent().collect(LeaveMicDialogCollector(fragment))
}
