/*
 * Suspends while feeding the room view model's relation line configs to this fragment.
 */
package com.daltavia.feature.live.familyroom.stage

internal suspend fun FamilyRoomStageFragment.subscribeRelationLine() {
    mRoomViewModel.relationLineFlow.collect(RelationLineCollector(this))
}
