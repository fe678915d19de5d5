/*
 * Shows find stage results as dialogs on the stage fragment. On success it passes true as the
 * extra dialog argument; on failure it shows the error dialog.
 */
package com.daltavia.feature.live.familyroom.stage

import app.stage.FindStageResult
import kotlinx.coroutines.flow.FlowCollector

class FindStageDialogCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<FindStageResult> {
    override suspend fun emit(value: FindStageResult) {
        collectFindStageDialog(value)
    }

    suspend fun collectFindStageDialog(result: FindStageResult) {
        if (result.success) {
            fragment.showFindStageDialog(result.data, true)
        } else {
            fragment.showFindStageErrorDialog(result.error)
        }
    }
}
