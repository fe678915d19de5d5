/*
 * Hands a DismissCollector for the dialog to collect on viewModel.dismissFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.CoroutineScope

class DismissLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun CoroutineScope.invoke() {
        dialog.viewModel.dismissFlow().collect(DismissCollector(dialog))
    }
}
