/*
 * Stays suspended while it collects invite results, handing each one to InviteResultCollector.
 */
package com.daltavia.ui.live.video.widget.view

class InviteResultLoader(private val dialog: LiveMemberDetailDialog) {
    suspend fun load() {
        dialog.familyManageViewModel.inviteResultFlow()
            .collect(InviteResultCollector)
    }
}
