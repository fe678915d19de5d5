/*
 * Hands a KickoutCollector for the dialog to collect on viewModel.kickoutFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class KickoutLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.kickoutFlow().collect(KickoutCollector(dialog))
    }
}
