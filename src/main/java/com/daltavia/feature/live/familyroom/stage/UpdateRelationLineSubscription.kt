/*
 * Suspends while feeding relation line update messages from the room view model to this fragment.
 */
package com.daltavia.feature.live.familyroom.stage

internal suspend fun FamilyRoomStageFragment.subscribeUpdateRelationLine() {
    mRoomViewModel.updateRelationLineFlow.collect(UpdateRelationLineCollector(this))
}
