/*
 * Hands a GuestDataCollector for the dialog to s on viewModel.extInfoFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class GuestDataLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.extInfoFlow().s(GuestDataCollector(dialog))
    }
}
