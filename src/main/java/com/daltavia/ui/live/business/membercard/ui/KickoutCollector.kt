/*
 * Calls dialog.kickout() once for every string passed to emit.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.flow.FlowCollector

class KickoutCollector(private val dialog: LiveMemberCardDialog) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleKickout(value)
    }

    /**
     * The reason text is never read, so every value, including an empty one, triggers kickout.
     */
    private suspend fun handleKickout(reason: String) {
        dialog.kickout()
    }
}
