/*
 * Suspends while feeding room mode switch messages from the room view model to this fragment.
 */
package com.daltavia.feature.live.familyroom.stage

internal suspend fun FamilyRoomStageFragment.subscribeRoomMode() {
    mRoomViewModel.transRoomModeFlow.collect(TransRoomModeCollector(this))
}
