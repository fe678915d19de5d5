/*
 * Hands a ProgressCollector for the dialog to collect on viewModel.loadingFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.CoroutineScope

class ProgressLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun CoroutineScope.invoke() {
        dialog.viewModel.loadingFlow().collect(ProgressCollector(dialog))
    }
}
