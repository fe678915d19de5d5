/*
 * Forwards each collected leave-mic event to the fragment, which shows the dialog. Nothing is
 * filtered, and no state is kept here.
 */
package com.daltavia.feature.live.familyroom

import event.MicEvent
import kotlinx.coroutines.flow.FlowCollector

class LeaveMicDialogCollector(private val fragment: FamilyRoomFragment) :
    FlowCollector<MicEvent> {
    override suspend fun emit(value: MicEvent) {
        showLeaveMicDialog(value)
    }

    private suspend fun showLeaveMicDialog(micEvent: MicEvent) {
        fragment.showLeaveMicDialog(micEvent)
    }

}
