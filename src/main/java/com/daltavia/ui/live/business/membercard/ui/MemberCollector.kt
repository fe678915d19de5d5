/*
 * Stores each V2Member passed to emit on the dialog, then redraws the dialog with refreshView.
 */
package com.daltavia.ui.live.business.membercard.ui

import kotlinx.coroutines.flow.FlowCollector
import com.daltavia.ui.me.bean.V2Member

class MemberCollector(private val dialog: LiveMemberCardDialog) : FlowCollector<V2Member> {

    override suspend fun emit(value: V2Member) {
        handleMember(value)
    }

    private suspend fun handleMember(member: V2Member) {
        dialog.apply {
            // Assigned first, so anything that reads dialog.member during refreshView already sees
            // this value.
            this.member = member
            refreshView(member)
        }
    }
}
