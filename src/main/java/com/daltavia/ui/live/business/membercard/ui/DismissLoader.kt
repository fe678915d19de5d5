/*
 * Hands a DismissCollector for the dialog to collect on viewModel.dismissFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class DismissLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.dismissFlow().collect(DismissCollector(dialog))
    }
}
