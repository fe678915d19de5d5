/*
 * Hands a KickoutCollector for the dialog to s on viewModel.kickoutFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import EB.sam

class KickoutLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun sam.invoke() {
        dialog.viewModel.kickoutFlow().s(KickoutCollector(dialog))
    }
}
