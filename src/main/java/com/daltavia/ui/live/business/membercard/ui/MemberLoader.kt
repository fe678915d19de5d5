/*
 * Hands a MemberCollector for the dialog to collect on viewModel.memberFlow().
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.CoroutineScope

class MemberLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun CoroutineScope.invoke() {
        dialog.viewModel.memberFlow().collect(MemberCollector(dialog))
    }
}
