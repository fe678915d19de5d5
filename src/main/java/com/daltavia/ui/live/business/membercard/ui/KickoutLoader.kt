/*
 * Hands a KickoutCollector for the dialog to collect on viewModel.kickoutFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.CoroutineScope

class KickoutLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun CoroutineScope.invoke() {
        dialog.viewModel.kickoutFlow().collect(KickoutCollector(dialog))
    }
}
