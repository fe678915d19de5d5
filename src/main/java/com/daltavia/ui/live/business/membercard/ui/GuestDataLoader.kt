/*
 * Hands a GuestDataCollector for the dialog to collect on viewModel.extInfoFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.CoroutineScope

class GuestDataLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun CoroutineScope.invoke() {
        dialog.viewModel.extInfoFlow().collect(GuestDataCollector(dialog))
    }
}
