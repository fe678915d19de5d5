/*
 * Shows the exit-game hint dialog whenever a non-null ExitGameDialogInfo arrives; its contents are
 * never read, only whether it is null.
 */
package com.daltavia.feature.live.matchroom

import app.model.ExitGameDialogInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ExitGameDialogCollector(
    private val owner: LiveMatchRoomFragment
) : FlowCollector<ExitGameDialogInfo?> {

    override suspend fun emit(value: ExitGameDialogInfo?) {
        onExitGameDialog(value)
    }

    suspend fun onExitGameDialog(value: ExitGameDialogInfo?) {
        if (value != null) {
            owner.showExitGameHintDialog()
        }
    }
}
