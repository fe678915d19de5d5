/*
 * Passes every collected mic state event straight to the fragment's exit-room dialog. There is one
 * call per event, with no filtering and no stored state.
 */
package com.daltavia.feature.live.familyroom

import event.MicStateEvent
import kotlinx.coroutines.flow.FlowCollector

class ExitRoomDialogCollector(private val fragment: FamilyRoomFragment) :
    FlowCollector<MicStateEvent> {
    override suspend fun emit(value: MicStateEvent) {
        showExitRoomDialog(value)
    }

    private suspend fun showExitRoomDialog(micStateEvent: MicStateEvent) {
        fragment.showExitRoomDialog(micStateEvent)
    }

}
