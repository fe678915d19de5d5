/*
 * Turns each find stage result into a dialog on the stage fragment: its data on success, its error
 * otherwise.
 */
package com.daltavia.feature.live.familyroom.stage

import app.stage.FindStageResult
import kotlinx.coroutines.flow.FlowCollector

class FindStageResultCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<FindStageResult> {
    override suspend fun emit(value: FindStageResult) {
        collectFindStageResult(value)
    }

    suspend fun collectFindStageResult(result: FindStageResult) {
        if (result.success) {
            // Uses the dialog's default second argument, unlike the dialog collector, which passes
            // true.
            fragment.showFindStageDialog(result.data)
        } else {
            fragment.showFindStageErrorDialog(result.error)
        }
    }
}
