/*
 * Receives mic seat lists through emit and passes each list unchanged to the dialog's viewModel
 * via updateMicSeats, one call per value.
 */
package com.daltavia.ui.live.business.membercard.ui

import HB.sh_2
import ktv.MicSeat2

class MemberListCollector(private val dialog: LiveMemberCardDialog) :
    sh_2<List<MicSeat2>> {

    override suspend fun emit(value: List<MicSeat2>) {
        handleMemberList(value)
    }

    private suspend fun handleMemberList(list: List<MicSeat2>) {
        dialog.viewModel.updateMicSeats(list)
    }
}
