/*
 * Hands a GuestDataCollector for the dialog to collect on viewModel.extInfoFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class GuestDataLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.extInfoFlow().collect(GuestDataCollector(dialog))
    }
}
