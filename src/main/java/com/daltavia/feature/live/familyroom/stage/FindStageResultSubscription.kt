/*
 * Suspends while feeding the view model's female find stage results to this fragment.
 */
package com.daltavia.feature.live.familyroom.stage

internal suspend fun FamilyRoomStageFragment.subscribeFindStageResult() {
    mViewModel.findStageFemaleFlow.collect(FindStageResultCollector(this))
}
