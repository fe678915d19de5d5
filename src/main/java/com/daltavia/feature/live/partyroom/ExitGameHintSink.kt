/*
 * Shows the exit game hint dialog whenever non-null dialog info arrives.
 */
package com.daltavia.feature.live.partyroom

import kotlinx.coroutines.flow.FlowCollector
import app.model.ExitGameDialogInfo

class ExitGameHintSink(private val fragment: LivePartyRoomFragment) : FlowCollector<ExitGameDialogInfo?> {
    override suspend fun emit(value: ExitGameDialogInfo?) {
        onExitGameDialogInfo(value)
    }

    suspend fun onExitGameDialogInfo(info: ExitGameDialogInfo?) {
        // Only presence matters: null is ignored and no field of the info reaches the dialog.
        if (info != null) {
            fragment.showExitGameHintDialog()
        }
    }
}
