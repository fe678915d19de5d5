/*
 * Starts the two stage countdown views from find stage status updates, handling each side
 * independently.
 */
package com.daltavia.feature.live.familyroom.stage

import com.daltavia.feature.live.familyroom.stage.bean.FindStageStatus
import kotlinx.coroutines.flow.FlowCollector

class FindStageStatusCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<FindStageStatus> {
    override suspend fun emit(value: FindStageStatus) {
        collectFindStageStatus(value)
    }

    suspend fun collectFindStageStatus(status: FindStageStatus) {
        // A deadline of zero or less leaves that view untouched. For example, deadlineMale 0 with
        // deadlineFemale 30 starts only the female countdown.
        if (status.deadlineMale > 0) {
            fragment.mBinding.maleCountdownView.startCountdown(status.deadlineMale)
        }
        if (status.deadlineFemale > 0) {
            fragment.mBinding.femaleCountdownView.startCountdown(status.deadlineFemale)
        }
    }
}
