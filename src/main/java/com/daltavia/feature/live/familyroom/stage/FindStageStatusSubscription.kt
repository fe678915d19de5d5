/*
 * Suspends while feeding find stage status updates from the view model to this fragment.
 */
package com.daltavia.feature.live.familyroom.stage

internal suspend fun FamilyRoomStageFragment.subscribeFindStageStatus() {
    mViewModel.findStageStatusFlow.collect(FindStageStatusCollector(this))
}
