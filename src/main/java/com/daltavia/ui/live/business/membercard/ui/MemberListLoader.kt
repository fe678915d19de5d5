/*
 * Hands a MemberListCollector for the dialog to collect on liveRoomViewModel's micSeatListFlow, not on
 * the dialog's own viewModel.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.CoroutineScope

class MemberListLoader(private val dialog: LiveMemberCardDialog) {

    suspend operator fun CoroutineScope.invoke() {
        dialog.liveRoomViewModel.micSeatListFlow().collect(MemberListCollector(dialog))
    }
}
