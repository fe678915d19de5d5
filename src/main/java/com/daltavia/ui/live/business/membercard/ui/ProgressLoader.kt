/*
 * Hands a ProgressCollector for the dialog to collect on viewModel.loadingFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class ProgressLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.loadingFlow().collect(ProgressCollector(dialog))
    }
}
