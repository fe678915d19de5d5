/*
 * Hands a ProgressCollector for the dialog to s on viewModel.loadingFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class ProgressLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.loadingFlow().s(ProgressCollector(dialog))
    }
}
