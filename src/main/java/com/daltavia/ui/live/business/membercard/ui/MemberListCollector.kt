/*
 * Receives mic seat lists through emit and passes each list unchanged to the dialog's viewModel
 * via updateMicSeats, one call per value.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.flow.FlowCollector
import ktv.MicSeat2

class MemberListCollector(private val dialog: LiveMemberCardDialog) :
    FlowCollector<List<MicSeat2>> {

    override suspend fun emit(value: List<MicSeat2>) {
        handleMemberList(value)
    }

    private suspend fun handleMemberList(list: List<MicSeat2>) {
        dialog.viewModel.updateMicSeats(list)
    }
}
